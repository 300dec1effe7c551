/*
 * Declares trip event streams scoped by event id, by trip day or by trip. The refresh calls cover
 * one event or one day's events and take a TripAuthorization. The monitor calls take only ids.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.TripEvent
import com.renbevia.travefycommon.TripAuthorization

import rx.Observable


interface TripEventRepository {
    /**
     * Emits a nullable TripEvent, so the id may match nothing.
     */
    fun monitorTripEvent(tripEventId: Long): Observable<TripEvent?>

    fun monitorTripEvents(tripDayId: Long): Observable<List<TripEvent>>

    /**
     * Scoped by trip rather than by day, so it spans the events of every day in the trip.
     */
    fun monitorTripEventsByTrip(tripId: Long): Observable<List<TripEvent>>

    fun refreshTripEvent(authorization: TripAuthorization, tripEventId: Long): Observable<Unit>

    /**
     * When includeEventIdeas is true the day's events come with their ideas.
     */
    fun refreshTripEvents(authorization: TripAuthorization, tripDayId: Long, includeEventIdeas: Boolean): Observable<Unit>
}
