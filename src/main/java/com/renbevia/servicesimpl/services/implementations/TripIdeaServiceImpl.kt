/*
 * Gives access to trip ideas and their details through the trip-idea repository from
 * RepositoryLocator, mostly by plain delegation. Only the review fetch composes calls: it reads
 * the stored ideas and refreshes their details one at a time.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.TripIdeaRepository
import com.renbevia.servicesimpl.services.TripIdeaService
import com.renbevia.travefycommon.TripAuthorization

import rx.Observable

class TripIdeaServiceImpl :
        BaseServiceImpl(),
        TripIdeaService {

    //region Properties

    private val tripIdeaRepo: TripIdeaRepository = RepositoryLocator.tripIdeaRepository

    //endregion

    //region TripIdeaService

    override fun monitorAllTripIdeasByTrip(tripId: Long) = tripIdeaRepo.monitorAllTripIdeasByTrip(tripId)

    override fun monitorIdeaDetailAsync(detailId: Long) = tripIdeaRepo.monitorIdeaDetailAsync(detailId)

    override fun monitorTripIdeaAsync(tripIdeaId: Long) = tripIdeaRepo.monitorTripIdeaAsync(tripIdeaId)

    override fun refreshIdeaDetail(tripAuthorization: TripAuthorization, detailId: Long, ideaId: Long) =
            tripIdeaRepo.refreshIdeaDetail(tripAuthorization, detailId, ideaId)

    override fun refreshTripIdea(tripAuthorization: TripAuthorization, ideaId: Long) = tripIdeaRepo.refreshTripIdea(tripAuthorization, ideaId)

    /**
     * Ideas without a detail id are filtered out before the non-null assertions, but a detailed
     * idea with a null id throws and ends the stream with an error. For idea 1 with detail 5 and
     * idea 2 without a detail, only refreshIdeaDetail(auth, 5, 1) runs.
     */
    override fun fetchAllReviews(auth: TripAuthorization, tripId: Long): Observable<Unit> {
        // A detail's refresh brings its reviews, so every stored idea with a detail is refreshed.
        return tripIdeaRepo.fetchAllTripIdeas(tripId)
                .flatMap { Observable.from(it) }
                .filter { it.ideaDetailId != null }
                .concatMap { tripIdeaRepo.refreshIdeaDetail(auth, it.ideaDetailId!!, it.id!!) }
    }

    //endregion
}
