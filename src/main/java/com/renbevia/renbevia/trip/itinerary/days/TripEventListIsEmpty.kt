/*
 * Predicate that is true when the given trip event list has no elements.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.TripEvent

internal object TripEventListIsEmpty : (List<TripEvent>) -> Boolean {

    override fun invoke(tripEvents: List<TripEvent>): Boolean {
        return tripEvents.isEmpty()
        }

}
