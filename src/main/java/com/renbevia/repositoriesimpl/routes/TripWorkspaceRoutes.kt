/*
 * Declares the trip workspace search, a GET whose paging, sort and filter values all travel as
 * query parameters, with the answer returned through an RxJava 1 Observable.
 */
package com.renbevia.repositoriesimpl.routes

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import rx.Observable

internal interface TripWorkspaceRoutes {
    /**
     * Unlike sortBy, the string parameters are non-null, so each one appears in every request URL.
     */
    @GET("/mobile-api/tripWorkspaceSearchResults")
    fun searchTripWorkspaces(
        @Header("X-AUTH") tripAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Query("skip") skip: Int,
        @Query("search") text: String,
        @Query("sortBy") sortBy: Int?,
        @Query("isAscending") isAscending: String,
        @Query("isCurrentUserItemsOnly") isCurrentUserItemsOnly: String,
        @Query("ownerFilters") userIdList: String,
        @Query("statusFilters") statusList: String,
        @Query("archivedStatusFilters") archivedStatusList: String,
        @Query("dateFilters") dateFilterList: String,
    ): Observable<TripsSearchResultsResponse>
}
