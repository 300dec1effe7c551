/*
 * Declares a single Retrofit GET that loads app startup data in one call, returned as an RxJava
 * Observable of AppStartupResponse. Each include flag is sent as a true or false query value, and
 * null tokens or trip URL are left out.
 */
package com.renbevia.repositoriesimpl.routes

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

import rx.Observable

interface AggregateRoutes {

    @GET(value = "mobile-api/v2/aggregate/startup")
    fun appStartupData(
        @Header(value = "X-TRIP-TOKEN") tripToken: String?,
        @Header(value = "X-AUTH") userToken: String?,
        @Header(value = "Authorization") caravanAuthorizationToken: String?,
        @Query(value = "includeComments") includeComments: Boolean,
        @Query(value = "includeTripDays") includeTripDays: Boolean,
        @Query(value = "includeTripData") includeTripData: Boolean,
        @Query(value = "includeTripReport") includeTripReport: Boolean,
        @Query(value = "includeUser") includeUser: Boolean,
        @Query(value = "tu") tripUrl: String?
    ): Observable<AppStartupResponse>
}
