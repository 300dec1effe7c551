package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.TripMember

import h9.e_2

import o8.J_2

/**
 * Members are monitored and refreshed per trip id.
 */
interface TripMemberRepository {
    fun monitorTripMembers(tripId: Long): e_2<List<TripMember>>

    fun refreshTripMembers(tripId: Long): e_2<J_2>
}
