package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.TripDay
import com.renbevia.repositoriesimpl.models.TripEvent
import com.renbevia.servicesimpl.QueryDiff
import com.renbevia.travefycommon.TripAuthorization

import h9.e_2

import o8.J_2

interface TripEventService {
    /**
     * The first emission carries no deleted items; later ones list ids removed since the previous
     * one.
     */
    fun monitorTripEvents(tripId: Long): e_2<QueryDiff<TripEvent>>

    fun monitorTripEvent(id: Long): e_2<TripEvent?>

    /**
     * The list itself may be null, separate from being empty.
     */
    fun monitorTripEventsByTrip(tripId: Long): e_2<List<TripEvent>?>

    fun prefetchAllEvents(
        auth: TripAuthorization,
        tripDays: List<TripDay>,
    ): e_2<J_2>

    fun prefetchAllIdeasAndDetails(
        auth: TripAuthorization,
        tripId: Long,
    ): e_2<J_2>

    fun refreshTripEvents(
        auth: TripAuthorization,
        tripId: Long,
        includePrefetch: Boolean,
    ): e_2<J_2>

    fun refreshTripEvent(
        auth: TripAuthorization,
        tripEventId: Long,
    ): e_2<J_2>
}
