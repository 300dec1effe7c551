package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.IdeaDetail
import com.renbevia.repositoriesimpl.models.TripIdea
import com.renbevia.travefycommon.TripAuthorization

import h9.e_2

import o8.J_2

interface TripIdeaService {
    fun monitorAllTripIdeasByTrip(tripId: Long): e_2<List<TripIdea>>

    /**
     * Emits null when no detail matches the id.
     */
    fun monitorIdeaDetailAsync(id: Long): e_2<IdeaDetail?>

    fun monitorTripIdeaAsync(id: Long): e_2<TripIdea?>

    fun refreshIdeaDetail(
        auth: TripAuthorization,
        tripId: Long,
        ideaId: Long,
    ): e_2<J_2>

    fun refreshTripIdea(
        auth: TripAuthorization,
        tripEventId: Long,
    ): e_2<J_2>

    fun fetchAllReviews(
        auth: TripAuthorization,
        tripId: Long,
    ): e_2<J_2>
}
