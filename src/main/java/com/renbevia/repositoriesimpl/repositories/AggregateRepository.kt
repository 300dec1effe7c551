package com.renbevia.repositoriesimpl.repositories

import com.renbevia.travefycommon.TripAuthorization

import h9.e_2

import o8.J_2

interface AggregateRepository {
    /**
     * Every fetch flag defaults to true, and the empty locale is passed through unchanged as the
     * default.
     */
    fun appStartupData(
        authorization: TripAuthorization?,
        fetchTrips: Boolean = true,
        fetchUsers: Boolean = true,
        fetchTeams: Boolean = true,
        locale: String = "",
    ): e_2<J_2>
}
