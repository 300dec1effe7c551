/*
 * Returns the given trip idea list unchanged, for places that need a mapping function.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.TripIdea

internal object TripIdeaListIdentity : (List<TripIdea>) -> List<TripIdea> {

    override fun invoke(tripIdeas: List<TripIdea>): List<TripIdea> {
        return tripIdeas
    }

}
