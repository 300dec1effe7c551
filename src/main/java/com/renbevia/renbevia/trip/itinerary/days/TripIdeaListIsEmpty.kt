/*
 * Predicate that is true when the given trip idea list has no elements.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.TripIdea

internal object TripIdeaListIsEmpty : (List<TripIdea>) -> Boolean {

    override fun invoke(tripIdea: List<TripIdea>): Boolean {
        return tripIdea.isEmpty()
        }

}
