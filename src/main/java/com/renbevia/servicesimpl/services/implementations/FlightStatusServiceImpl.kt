/*
 * Passes a trip authorization and a list of flight numbers straight to the flight status
 * repository and returns its result unchanged.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.FlightStatusRepository
import com.renbevia.servicesimpl.services.FlightStatusService
import com.renbevia.travefycommon.TripAuthorization

/**
 * Nothing is cached or filtered here, and an empty flightNumbers list goes to the repository as it
 * is.
 */
class FlightStatusServiceImpl :
        BaseServiceImpl(),
        FlightStatusService {

    //region Properties

    private val flightStatusRepo: FlightStatusRepository = RepositoryLocator.flightStatusRepository

    //endregion

    //region FlightStatusService

    override fun getFlightStatuses(auth: TripAuthorization, flightNumbers: List<String>) = flightStatusRepo.getFlightStatuses(auth, flightNumbers)

    //endregion
}
