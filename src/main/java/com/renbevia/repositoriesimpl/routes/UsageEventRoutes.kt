/*
 * Declares two POST requests for trip usage figures: a view total chosen by headers alone, and
 * analytics data chosen by a request body. Each is returned as an RxJava 1 Observable.
 */
package com.renbevia.repositoriesimpl.routes

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import rx.Observable

internal interface UsageEventRoutes {

    @POST("/mobile-api/v1/usageEvents/getTotalTripViews")
    fun getTotalTripViewsForSingleTrip(
        @Header("X-TRIP-TOKEN") userAccessToken: String?,
        @Header("X-AUTH") tripAccessToken: String?,
        @Header("Authorization") authorizationToken: String?
    ): Observable<TotalTripViewsResponse>

    /**
     * A null token argument drops that header, and the answer item itself may be null.
     */
    @POST("/mobile-api/v1/usageEvents/getAnalyticsData")
    fun getAnalyticsData(
        @Header("X-AUTH") tripAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Body params: AnalyticsParams
    ): Observable<AnalyticsDataResponse?>


}
