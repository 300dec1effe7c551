/*
 * Trip idea access: streams of a trip's ideas, a single idea and idea details, plus refreshes and
 * review fetching that emit Unit.
 */
package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.IdeaDetail
import com.renbevia.repositoriesimpl.models.TripIdea
import com.renbevia.travefycommon.TripAuthorization

import rx.Observable


interface TripIdeaService {
    fun monitorAllTripIdeasByTrip(tripId: Long): Observable<List<TripIdea>>

    fun monitorIdeaDetailAsync(detailId: Long): Observable<IdeaDetail?>

    fun monitorTripIdeaAsync(tripIdeaId: Long): Observable<TripIdea?>

    /**
     * Needs both the detail id and the owning idea id.
     */
    fun refreshIdeaDetail(
        tripAuthorization: TripAuthorization,
        detailId: Long,
        ideaId: Long,
    ): Observable<Unit>

    fun refreshTripIdea(
        tripAuthorization: TripAuthorization,
        ideaId: Long,
    ): Observable<Unit>

    /**
     * Takes a trip id and emits Unit, not the reviews themselves.
     */
    fun fetchAllReviews(
        auth: TripAuthorization,
        tripId: Long,
    ): Observable<Unit>
}
