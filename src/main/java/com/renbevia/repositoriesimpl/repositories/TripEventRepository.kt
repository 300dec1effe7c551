package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.TripEvent
import com.renbevia.travefycommon.TripAuthorization

import h9.e_2

import o8.J_2

/**
 * Events can be observed by a single id, by day or by whole trip.
 */
interface TripEventRepository {
    fun monitorTripEvent(tripEventId: Long): e_2<TripEvent?>

    fun monitorTripEvents(tripDayId: Long): e_2<List<TripEvent>>

    fun monitorTripEventsByTrip(tripId: Long): e_2<List<TripEvent>>

    fun refreshTripEvent(authorization: TripAuthorization, tripEventId: Long): e_2<J_2>

    /**
     * When forceRefresh is true the caller asks to refetch even if data is already present.
     */
    fun refreshTripEvents(authorization: TripAuthorization, tripId: Long, forceRefresh: Boolean): e_2<J_2>
}
