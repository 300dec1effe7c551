/*
 * Declares trip day monitoring, either as a list per trip or as one nullable day by id, plus a
 * refresh of a trip's days. The refresh is the only call here that needs a TripAuthorization.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.TripDay
import com.renbevia.travefycommon.TripAuthorization

import rx.Observable


interface TripDayRepository {
    fun monitorTripDays(tripId: Long): Observable<List<TripDay>>
    
    fun monitorTripDayAsync(tripDayId: Long): Observable<TripDay?>

    fun refreshTripDays(authorization: TripAuthorization, tripId: Long): Observable<Unit>
}
