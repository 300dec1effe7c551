/*
 * Orders trip days in ascending ordinal order for display, lowest ordinal first.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.TripDay

class TripDaysDisplayOrdinalComparator : Comparator<TripDay> {
    override fun compare(lhs: TripDay, rhs: TripDay): Int = compareValues(lhs.ordinal, rhs.ordinal)
}
