/*
 * Delegates trip-day monitoring and refreshing to the trip-day repository from RepositoryLocator,
 * adding no logic of its own.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.TripDayRepository
import com.renbevia.servicesimpl.services.TripDayService
import com.renbevia.travefycommon.TripAuthorization

class TripDayServiceImpl :
        BaseServiceImpl(),
        TripDayService {

    //region Properties

    private val tripDayRepo: TripDayRepository = RepositoryLocator.tripDayRepository

    //endregion

    //region TripDayService

    override fun monitorTripDays(tripId: Long) = tripDayRepo.monitorTripDays(tripId)

    override fun monitorTripDayAsync(id: Long) = tripDayRepo.monitorTripDayAsync(id)

    /**
     * Only the refresh needs a TripAuthorization, which goes to the repository together with the
     * trip id; the monitor calls take ids alone.
     */
    override fun refreshTripDays(auth: TripAuthorization, tripId: Long) = tripDayRepo.refreshTripDays(auth, tripId)

    //endregion
}
