package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.TripDay
import com.renbevia.travefycommon.TripAuthorization

import h9.e_2

import o8.J_2

/**
 * Trip days are monitored per trip but refreshed with a trip authorization.
 */
interface TripDayRepository {
    fun monitorTripDays(tripId: Long): e_2<List<TripDay>>
    
    /**
     * Emits null when no day has this id.
     */
    fun monitorTripDayAsync(tripDayId: Long): e_2<TripDay?>

    fun refreshTripDays(authorization: TripAuthorization, tripId: Long): e_2<J_2>
}
