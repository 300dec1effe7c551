/*
 * Declares Retrofit calls that read a trip idea, one idea detail, all idea details and the reviews
 * for one idea detail. Each call carries the nullable trip token, X-AUTH and Authorization
 * headers, and Retrofit leaves out any header whose value is null.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.IdeaDetail
import com.renbevia.repositoriesimpl.models.IdeaDetailReviewCollection
import com.renbevia.repositoriesimpl.models.TripIdea
import rx.Observable
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path

internal interface TripIdeaRoutes {

    @GET("/mobile-api/v1/tripIdeas/{tripIdeaId}")
    fun getTripIdea(
        @Header("X-TRIP-TOKEN") tripToken: String?,
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?,
        @Path(value = "tripIdeaId") tripIdeaId: Long
    ): Observable<TripIdea>

    /**
     * The id used here is the same kind of ideaDetailId that getIdeaReviews takes below.
     */
    @GET("/mobile-api/v1/ideaDetails/{ideaDetailId}")
    fun getIdeaDetail(
        @Header("X-TRIP-TOKEN") tripToken: String?,
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?,
        @Path(value = "ideaDetailId") ideaDetailId: Long
    ): Observable<IdeaDetail>

    /**
     * Takes no id, only the three headers, and returns a list of idea details.
     */
    @GET("/mobile-api/v1/ideaDetails")
    fun getAllDetailsForTrip(
        @Header("X-TRIP-TOKEN") tripToken: String?,
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?
    ): Observable<List<IdeaDetail>>

    /**
     * The emitted type is nullable, so callers have to handle a null review collection.
     */
    @GET("/mobile-api/v1/ideaDetails/reviews/{ideaDetailId}")
    fun getIdeaReviews(
        @Header("X-TRIP-TOKEN") tripToken: String?,
        @Header("X-AUTH") xAuth: String?,
        @Header("Authorization") bearer: String?,
        @Path(value = "ideaDetailId") ideaDetailId: Long
    ): Observable<IdeaDetailReviewCollection?>

}
