/*
 * Trip event access: event diffs per trip day, a single event, all events of a trip, refreshes,
 * and prefetches of events, ideas and details. Refresh and prefetch calls emit Unit.
 */
package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.TripDay
import com.renbevia.repositoriesimpl.models.TripEvent
import com.renbevia.servicesimpl.QueryDiff
import com.renbevia.travefycommon.TripAuthorization

import rx.Observable


interface TripEventService {
    /**
     * Keyed by trip day rather than by trip, and emits QueryDiff so consumers get the deltas
     * between lists.
     */
    fun monitorTripEvents(tripDayId: Long): Observable<QueryDiff<TripEvent>>

    fun monitorTripEvent(id: Long): Observable<TripEvent?>

    /**
     * Both the list and the emission itself are nullable.
     */
    fun monitorTripEventsByTrip(tripId: Long): Observable<List<TripEvent>?>

    /**
     * Takes the trip days themselves rather than a trip id, so callers must already have the days
     * loaded.
     */
    fun prefetchAllEvents(
        auth: TripAuthorization,
        tripDays: List<TripDay>,
    ): Observable<Unit>

    fun prefetchAllIdeasAndDetails(
        auth: TripAuthorization,
        tripId: Long,
    ): Observable<Unit>

    /**
     * includeEventIdeas has no default and must be chosen on every call.
     */
    fun refreshTripEvents(
        authorization: TripAuthorization,
        tripDayId: Long,
        includeEventIdeas: Boolean,
    ): Observable<Unit>

    fun refreshTripEvent(
        authorization: TripAuthorization,
        tripEventId: Long,
    ): Observable<Unit>
}
