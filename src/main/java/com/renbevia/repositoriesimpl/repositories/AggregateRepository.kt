package com.renbevia.repositoriesimpl.repositories

import com.renbevia.travefycommon.TripAuthorization

import rx.Observable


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
    ): Observable<Unit>
}
