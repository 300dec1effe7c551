package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.IdeaDetail
import com.renbevia.repositoriesimpl.models.TripIdea
import com.renbevia.travefycommon.TripAuthorization

import h9.e_2

import o8.J_2

/**
 * Ideas and their details are looked up by separate ids.
 */
interface TripIdeaRepository {
    fun monitorTripIdeaAsync(tripIdeaId: Long): e_2<TripIdea?>
    fun monitorIdeaDetailAsync(ideaDetailId: Long): e_2<IdeaDetail?>

    /**
     * The monitor variant keeps emitting updates, while the fetch variant returns the current
     * list.
     */
    fun monitorAllTripIdeasByTrip(tripId: Long): e_2<List<TripIdea>>
    fun fetchAllTripIdeas(tripId: Long): e_2<List<TripIdea>>

    fun refreshAllIdeaDetailsForTrip(authorization: TripAuthorization): e_2<J_2>
    fun refreshTripIdea(authorization: TripAuthorization, tripIdeaId: Long): e_2<J_2>
    /**
     * Refreshing one detail needs both the idea id and the detail id.
     */
    fun refreshIdeaDetail(authorization: TripAuthorization, ideaId: Long, ideaDetailId: Long): e_2<J_2>
}
