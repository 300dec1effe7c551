/*
 * Streams a trip's members and refreshes them by trip id; the refresh emits Unit.
 */
package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.TripMember

import rx.Observable


interface TripMemberService {
    fun monitorTripMembers(tripId: Long): Observable<List<TripMember>>

    fun refreshTripMembers(tripId: Long): Observable<Unit>
}
