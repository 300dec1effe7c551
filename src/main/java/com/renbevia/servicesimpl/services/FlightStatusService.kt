/*
 * Fetches status info for a list of flight numbers, authorized against a trip, and emits one list.
 */
package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.routes.FlightStatusInfo
import com.renbevia.travefycommon.TripAuthorization

import rx.Observable

interface FlightStatusService {
    fun getFlightStatuses(
        auth: TripAuthorization,
        flightNumbers: List<String>,
    ): Observable<List<FlightStatusInfo>>
}
