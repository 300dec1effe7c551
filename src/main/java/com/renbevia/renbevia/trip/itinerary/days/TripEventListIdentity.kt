/*
 * Returns the given trip event list unchanged, for places that need a mapping function.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.TripEvent

internal object TripEventListIdentity : (List<TripEvent>) -> List<TripEvent> {

    override fun invoke(tripEvents: List<TripEvent>): List<TripEvent> {
        return tripEvents
    }

}
