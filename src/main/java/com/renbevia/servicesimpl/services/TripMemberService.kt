package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.TripMember

import h9.e_2

import o8.J_2

interface TripMemberService {
    /**
     * Emits the full member list on each change.
     */
    fun monitorTripMembers(tripId: Long): e_2<List<TripMember>>

    fun refreshTripMembers(tripId: Long): e_2<J_2>
}
