/*
 * Forwards the startup data request, with its flags for comments, trip days and trip report and
 * its tracking token, to the aggregate repository unchanged.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.AggregateRepository
import com.renbevia.servicesimpl.services.AggregateService
import com.renbevia.travefycommon.TripAuthorization

/**
 * Holds no state of its own besides the repository, which it takes once from RepositoryLocator at
 * construction.
 */
class AggregateServiceImpl :
        BaseServiceImpl(),
        AggregateService {

    //region Properties

    private val aggregateRepo: AggregateRepository = RepositoryLocator.aggregateRepository

    //endregion

    //region AggregateService

    override fun appStartupData(
        auth: TripAuthorization,
        comments: Boolean,
        tripDays: Boolean,
        tripReport: Boolean,
        trackingToken: String?,
    ) = aggregateRepo.appStartupData(auth, comments, tripDays, tripReport, trackingToken)

    //endregion
}
