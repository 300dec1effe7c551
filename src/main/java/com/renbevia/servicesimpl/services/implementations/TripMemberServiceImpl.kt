/*
 * Forwards trip member monitoring and refreshing, keyed by trip id, straight to the trip-member
 * repository from RepositoryLocator.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.TripMemberRepository
import com.renbevia.servicesimpl.services.TripMemberService

class TripMemberServiceImpl :
        BaseServiceImpl(),
        TripMemberService {

    //region Properties

    private val tripMemberRepo: TripMemberRepository = RepositoryLocator.tripMemberRepository

    //endregion

    //region TripMemberService

    override fun monitorTripMembers(tripId: Long) = tripMemberRepo.monitorTripMembers(tripId)

    /**
     * Unlike the trip-day refresh, no authorization is passed here; only the trip id reaches the
     * repository.
     */
    override fun refreshTripMembers(tripId: Long) = tripMemberRepo.refreshTripMembers(tripId)

    //endregion
}
