/*
 * Pairs a connection start for a trip, with an optional trip user id and a nullable String result,
 * with a synchronous stop for that trip.
 */
package com.renbevia.repositoriesimpl.repositories

import rx.Observable

interface RenbeviaHubRepository {
    fun establishConnection(tripId: Long, tripUserId: Long?): Observable<String?>
    fun stopConnection(tripId: Long)
}
