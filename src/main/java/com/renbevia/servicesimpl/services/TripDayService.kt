package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.TripDay
import com.renbevia.travefycommon.TripAuthorization

import h9.e_2

import o8.J_2

interface TripDayService {
    fun monitorTripDays(tripId: Long): e_2<List<TripDay>>

    /**
     * Emits null when no day matches the id.
     */
    fun monitorTripDayAsync(id: Long): e_2<TripDay?>

    fun refreshTripDays(
        auth: TripAuthorization,
        tripId: Long,
    ): e_2<J_2>
}
