package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.IdeaDetail
import com.renbevia.repositoriesimpl.models.TripIdea
import com.renbevia.travefycommon.TripAuthorization

import rx.Observable


interface TripIdeaService {
    fun monitorAllTripIdeasByTrip(tripId: Long): Observable<List<TripIdea>>

    /**
     * Emits null when no detail matches the id.
     */
    fun monitorIdeaDetailAsync(id: Long): Observable<IdeaDetail?>

    fun monitorTripIdeaAsync(id: Long): Observable<TripIdea?>

    fun refreshIdeaDetail(
        auth: TripAuthorization,
        tripId: Long,
        ideaId: Long,
    ): Observable<Unit>

    fun refreshTripIdea(
        auth: TripAuthorization,
        tripEventId: Long,
    ): Observable<Unit>

    fun fetchAllReviews(
        auth: TripAuthorization,
        tripId: Long,
    ): Observable<Unit>
}
