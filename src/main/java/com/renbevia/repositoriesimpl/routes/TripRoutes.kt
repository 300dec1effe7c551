/*
 * Declares the trip requests as a Retrofit interface. Each method maps to one HTTP call: tokens go
 * in headers, ids in path segments, and the answer arrives through an RxJava 1 Observable that
 * makes the request when subscribed. Retrofit leaves out any header whose argument is null, so
 * callers can omit tokens they lack.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.TripReport
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import rx.Observable

internal interface TripRoutes {
    /**
     * A path that starts with a slash resolves from the host root and replaces any path in the
     * base URL. Paths without one, like joinTrip's, resolve under the base URL.
     */
    @GET("/mobile-api/v1/trips/{tripIdentifier}")
    fun getTrip(
        @Header("X-TRIP-TOKEN") userAccessToken: String?,
        @Header("X-AUTH") tripAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Path("tripIdentifier") tripIdentifier: String
    ): Observable<TripResponse>

    /**
     * The Long given for X-TRIP-TOKEN is sent as its decimal string, so 42 becomes the header
     * value 42, and this header can never be left out.
     */
    @GET("/mobile-api/v1/tripReports/{tripId}")
    fun getTripReport(
        @Header("X-TRIP-TOKEN") userAccessToken: Long,
        @Header("X-AUTH") tripAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Path("tripId") tripId: Long
    ): Observable<TripReport>

    /**
     * No body or id is sent, so the trip to join is picked by the headers alone.
     */
    @POST("mobile-api/v1/trips/join")
    fun joinTrip(
        @Header("X-TRIP-TOKEN") userAccessToken: String?,
        @Header("X-AUTH") tripAccessToken: String?,
        @Header("Authorization") authorizationToken: String?
    ): Observable<JoinResponse>

    @POST("mobile-api/v1/trips/joinProTeamTrip")
    fun joinProTeamTrip(
        @Header("X-AUTH") tripAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Body params: JoinProTeamTripParams
    ): Observable<JoinProTeamTripResponse>

    /**
     * The email argument goes out in the form body under the key username.
     */
    @FormUrlEncoded
    @POST("mobile-api/v1/trips/canJoinAnonymous")
    fun canJoinTrip(
        @Header("X-TRIP-TOKEN") tripAccessToken: String?,
        @Field("username") email: String
    ): Observable<CanJoinResponse>

    /**
     * The member id fills the path, and the body sent carries only the notification flag.
     */
    @PUT("mobile-api/v1/tripMembers/{tripMemberId}")
    fun updateTripMember(
        @Header("X-TRIP-TOKEN") userAccessToken: Long,
        @Header("X-AUTH") tripAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Path("tripMemberId") tripMemberId: Long,
        @Body params: UpdateTripMemberParams
    ): Observable<UpdateTripUserResponse>

    @GET("mobile-api/tripReportProStatuses")
    fun getTripReportProStatuses(
        @Header("X-AUTH") tripAccessToken: String?,
        @Header("Authorization") authorizationToken: String?
    ): Observable<TripReportProStatusesResponse>

    /**
     * Every filter is optional because a null query argument is dropped from the URL, while skip
     * is always sent. For example, skip 20 with all others null gives just ?skip=20. Booleans and
     * lists are passed as strings.
     */
    @GET("/mobile-api/tripReportSearchResults")
    fun getTripReports(
        @Header("X-AUTH") tripAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Query("skip") skip: Int,
        @Query("search") text: String?,
        @Query("sortBy") sortBy: Int?,
        @Query("isAscending") isAscending: String?,
        @Query("isCurrentUserItemsOnly") isCurrentUserItemsOnly: String?,
        @Query("ownerFilters") userIdList: String?,
        @Query("statusFilters") statusList: String?,
        @Query("archivedStatusFilters") archivedStatusList: String?,
        @Query("dateFilters") dateFilterList: String?,
        @Query("typeFilters") typeFilterList: String?,
    ): Observable<TripReportSearchResultsResponse>

    /**
     * The answer type is nullable, so subscribers must allow a null item.
     */
    @POST("/mobile-api/v1/trips/inviteToApp")
    fun inviteToApp(
        @Header("X-TRIP-TOKEN") userAccessToken: Long,
        @Header("X-AUTH") tripAccessToken: String?,
        @Header("Authorization") authorizationToken: String?,
        @Body params: InviteParams
    ): Observable<InviteResponse?>

    /**
     * Like joinTrip, this request is defined by its headers alone.
     */
    @POST("/mobile-api/v1/trips/exportToPdf")
    fun exportToPdf(
        @Header("X-TRIP-TOKEN") userAccessToken: Long,
        @Header("X-AUTH") tripAccessToken: String?,
        @Header("Authorization") authorizationToken: String?
    ): Observable<ExportToPdfResponse>
}
