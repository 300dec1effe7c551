/*
 * Declares one call that takes a trip authorization and a list of route data strings and emits a
 * list of FlightStatusInfo.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.routes.FlightStatusInfo
import com.renbevia.travefycommon.TripAuthorization

import rx.Observable

interface FlightStatusRepository {
    fun getFlightStatuses(
        authorization: TripAuthorization,
        routeDataItems: List<String>
    ): Observable<List<FlightStatusInfo>>
}
