/*
 * Retrofit endpoint that fetches flight updates for several ids at once; each id becomes a
 * repeated query parameter, and null headers are omitted.
 */
package com.renbevia.repositoriesimpl.routes

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import rx.Observable

interface FlightStatusRoutes {

    @GET("mobile-api/v1/flightUpdates")
    fun getStatuses(@Header("X-TRIP-TOKEN") tripTokenHeader: String, @Header("X-AUTH") authTokenHeader: String?, @Header("Authorization") accessToken: String?, @Query("flightUpdateIds") flightUpdateIds: List<String>): Observable<FlightUpdates>

}
