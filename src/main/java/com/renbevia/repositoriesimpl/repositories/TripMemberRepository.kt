/*
 * Declares a stream of a trip's members and a refresh for them, neither of which takes an
 * authorization.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.TripMember

import rx.Observable


interface TripMemberRepository {
    fun monitorTripMembers(tripId: Long): Observable<List<TripMember>>

    fun refreshTripMembers(tripId: Long): Observable<Unit>
}
