/*
 * Declares the Retrofit call on the v2 path that lists trip days. It is sent with the nullable
 * trip token and both nullable auth headers.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.TripDay
import rx.Observable
import retrofit2.http.GET
import retrofit2.http.Header

internal interface TripDayRoutes {

    @GET("/mobile-api/v2/tripDays")
    fun getTripDays(
        @Header("X-TRIP-TOKEN") tripToken: String?,
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?
    ): Observable<List<TripDay>>

}
