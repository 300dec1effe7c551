package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.routes.FlightStatusInfo
import com.renbevia.travefycommon.TripAuthorization

import h9.e_2

interface FlightStatusService {
    /**
     * Results are returned as one list for all requested flight numbers.
     */
    fun getFlightStatuses(
        auth: TripAuthorization,
        flightNumbers: List<String>,
    ): e_2<List<FlightStatusInfo>>
}
