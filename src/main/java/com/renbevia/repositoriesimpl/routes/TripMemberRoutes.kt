/*
 * Declares the call that lists trip members. Here the Long trip id itself is sent as the
 * X-TRIP-TOKEN header.
 */
package com.renbevia.repositoriesimpl.routes

import rx.Observable
import retrofit2.http.GET
import retrofit2.http.Header

interface TripMemberRoutes {

    @GET("/mobile-api/v1/tripMembers")
    fun getTripMembersByTripId(
        @Header("X-TRIP-TOKEN") tripId: Long,
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?
    ): Observable<TripMembersResponse>

}
