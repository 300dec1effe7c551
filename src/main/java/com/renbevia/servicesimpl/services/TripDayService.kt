/*
 * Streams a trip's days or one day (nullable), and refreshes a trip's days under a trip
 * authorization.
 */
package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.TripDay
import com.renbevia.travefycommon.TripAuthorization

import rx.Observable


interface TripDayService {
    fun monitorTripDays(tripId: Long): Observable<List<TripDay>>

    fun monitorTripDayAsync(id: Long): Observable<TripDay?>

    fun refreshTripDays(
        auth: TripAuthorization,
        tripId: Long,
    ): Observable<Unit>
}
