/*
 * Forwards analytics queries to the usage-event repository from RepositoryLocator: account-wide
 * data for a date range, and view totals for one trip.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.UsageEventRepository
import com.renbevia.servicesimpl.services.UsageEventService
import com.renbevia.travefycommon.TripUserAuthorization

class UsageEventServiceImpl :
        BaseServiceImpl(),
        UsageEventService {

    //region Properties

    private val usageEventRepo: UsageEventRepository = RepositoryLocator.usageEventRepository

    //endregion

    //region UsageEventService

    override fun getAnalyticsData(isCurrentUserItemsOnly: Boolean, dateRange: Int) = usageEventRepo.getAnalyticsData(isCurrentUserItemsOnly, dateRange)

    /**
     * The trip is identified by the TripUserAuthorization alone, which carries the user, trip-user
     * and trip ids.
     */
    override fun getTotalTripViewsForSingleTrip(authorization: TripUserAuthorization) = usageEventRepo.getTotalTripViewsForSingleTrip(authorization)

    //endregion
}
