/*
 * Declares Retrofit calls that read trip events: either every event for one trip day or a single
 * event by id. Both calls send the trip token and the two nullable auth headers.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.TripEvent
import rx.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

internal interface TripEventRoutes {

    /**
     * Returns an array rather than a list. includeEventIdeas is always sent as a query flag,
     * whether true or false.
     */
    @GET("/mobile-api/v1/tripEvents")
    fun getTripEvents(
        @Header("X-TRIP-TOKEN") tripToken: String?,
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?,
        @Query("tripDayId") tripDayId: Long,
        @Query("includeEventIdeas") includeEventIdeas: Boolean
    ): Observable<Array<TripEvent>>

    /**
     * This path uses the singular tripEvent, unlike the plural tripEvents path of the list call
     * above.
     */
    @GET("/mobile-api/v1/tripEvent/{tripEventId}")
    fun getTripEvent(
        @Header("X-TRIP-TOKEN") tripToken: String?,
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?,
        @Path(value = "tripEventId") tripEventId: Long
    ): Observable<TripEvent>

}
