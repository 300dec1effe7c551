package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.TripEvent
import com.renbevia.travefycommon.TripAuthorization

import rx.Observable


/**
 * Events can be observed by a single id, by day or by whole trip.
 */
interface TripEventRepository {
    fun monitorTripEvent(tripEventId: Long): Observable<TripEvent?>

    fun monitorTripEvents(tripDayId: Long): Observable<List<TripEvent>>

    fun monitorTripEventsByTrip(tripId: Long): Observable<List<TripEvent>>

    fun refreshTripEvent(authorization: TripAuthorization, tripEventId: Long): Observable<Unit>

    /**
     * When forceRefresh is true the caller asks to refetch even if data is already present.
     */
    fun refreshTripEvents(authorization: TripAuthorization, tripId: Long, forceRefresh: Boolean): Observable<Unit>
}
