/*
 * Declares access to trip ideas and their details. The monitor calls emit nullable single items or
 * a list per trip. The refresh calls take a TripAuthorization and emit Unit. Detail refreshes are
 * either trip-wide or for one detail.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.IdeaDetail
import com.renbevia.repositoriesimpl.models.TripIdea
import com.renbevia.travefycommon.TripAuthorization

import rx.Observable


interface TripIdeaRepository {
    fun monitorTripIdeaAsync(tripIdeaId: Long): Observable<TripIdea?>
    fun monitorIdeaDetailAsync(ideaDetailId: Long): Observable<IdeaDetail?>

    /**
     * Both this call and fetchAllTripIdeas take a trip id and return an Observable of the same
     * list type.
     */
    fun monitorAllTripIdeasByTrip(tripId: Long): Observable<List<TripIdea>>
    fun fetchAllTripIdeas(tripId: Long): Observable<List<TripIdea>>

    /**
     * The trip scope comes from the authorization alone, since no trip id is passed.
     */
    fun refreshAllIdeaDetailsForTrip(authorization: TripAuthorization): Observable<Unit>
    fun refreshTripIdea(authorization: TripAuthorization, tripIdeaId: Long): Observable<Unit>
    /**
     * Refreshing one detail needs both the detail id and the idea id.
     */
    fun refreshIdeaDetail(authorization: TripAuthorization, ideaDetailId: Long, tripIdeaId: Long): Observable<Unit>
}
