/*
 * Serves trip events from the trip-event repository and runs offline prefetches through the
 * trip-event and trip-idea repositories. Lists for one day pass through monitorDiff before they
 * reach subscribers; single events and whole-trip lists come straight from the repository.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.models.TripDay
import com.renbevia.repositoriesimpl.models.TripEvent
import com.renbevia.repositoriesimpl.repositories.TripEventRepository
import com.renbevia.repositoriesimpl.repositories.TripIdeaRepository
import com.renbevia.servicesimpl.extensions.monitorDiff
import com.renbevia.servicesimpl.services.TripEventService
import com.renbevia.travefycommon.TripAuthorization

import rx.Observable

class TripEventServiceImpl :
        BaseServiceImpl(),
        TripEventService {

    //region Properties

    private val tripEventRepo: TripEventRepository = RepositoryLocator.tripEventRepository
    /**
     * Used only by the idea-and-detail prefetch.
     */
    private val tripIdeaRepo: TripIdeaRepository = RepositoryLocator.tripIdeaRepository

    //endregion

    //region TripEventService

    override fun monitorTripEvents(tripDayId: Long) = tripEventRepo.monitorTripEvents(tripDayId).monitorDiff()

    override fun monitorTripEvent(id: Long) = tripEventRepo.monitorTripEvent(id)

    /**
     * The identity map only widens the element type to the nullable list that the interface
     * declares.
     */
    override fun monitorTripEventsByTrip(tripId: Long): Observable<List<TripEvent>?> = tripEventRepo.monitorTripEventsByTrip(tripId).map { it }

    /**
     * Days without an id are skipped and an empty list completes at once. Because concatMap runs
     * the refreshes in sequence, an error from one day ends the stream before later days are
     * fetched.
     */
    override fun prefetchAllEvents(auth: TripAuthorization, tripDays: List<TripDay>): Observable<Unit> {
        // One day after the other, each with its event ideas, so the trip can be read offline.
        return Observable.from(tripDays.mapNotNull { it.id })
                .concatMap { tripEventRepo.refreshTripEvents(auth, it, true) }
    }

    override fun prefetchAllIdeasAndDetails(auth: TripAuthorization, tripId: Long) = tripIdeaRepo.refreshAllIdeaDetailsForTrip(auth)

    override fun refreshTripEvents(authorization: TripAuthorization, tripDayId: Long, includeEventIdeas: Boolean) =
            tripEventRepo.refreshTripEvents(authorization, tripDayId, includeEventIdeas)

    override fun refreshTripEvent(authorization: TripAuthorization, tripEventId: Long) = tripEventRepo.refreshTripEvent(authorization, tripEventId)

    //endregion
}
