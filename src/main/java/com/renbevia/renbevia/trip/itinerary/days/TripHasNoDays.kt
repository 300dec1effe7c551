/*
 * Predicate that is true when a trip's day list is null or empty.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.Trip

internal object TripHasNoDays : (Trip) -> Boolean {

    override fun invoke(trip: Trip): Boolean {
        return (trip.tripDays?.size ?: 0) == 0
    }

}
