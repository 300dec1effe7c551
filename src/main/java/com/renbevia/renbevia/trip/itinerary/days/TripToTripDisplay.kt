/*
 * Wraps a trip in a TripDisplay through its constructor, for use as a mapping function.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.Trip

internal object TripToTripDisplay : (Trip) -> TripDisplay {

    override fun invoke(trip: Trip): TripDisplay {
        return TripDisplay(trip)
    }

}
