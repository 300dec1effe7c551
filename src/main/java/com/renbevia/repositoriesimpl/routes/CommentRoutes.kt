/*
 * Retrofit endpoints for a trip's comments that list, create and delete comments and mark one as
 * seen. Each call carries the same three auth headers, and Retrofit drops any header whose value
 * is null. Each call returns an RxJava Observable, so no request is sent until something
 * subscribes.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.Comment
import com.renbevia.repositoriesimpl.models.TripUser

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

import rx.Observable

interface CommentRoutes {
    @GET(value = "/mobile-api/v1/comments")
    fun getComments(
        @Header(value = "X-TRIP-TOKEN") tripToken: String?,
        @Header(value = "X-AUTH") userToken: String?,
        @Header(value = "Authorization") caravanAuthorizationToken: String?
    ): Observable<List<Comment>>

    /**
     * The body is wrapped in CreateCommentParamsHolder, so the JSON nests the params under a
     * comment key. Here the trip token is a non-null Long and is sent as its decimal text.
     */
    @POST(value = "mobile-api/v1/comments")
    fun createComment(
        @Header(value = "X-TRIP-TOKEN") tripToken: Long,
        @Header(value = "X-AUTH") userToken: String?,
        @Header(value = "Authorization") caravanAuthorizationToken: String?,
        @Body params: CreateCommentParamsHolder?
    ): Observable<Comment>

    @DELETE(value = "mobile-api/v1/comments/{commentId}")
    fun deleteComment(
        @Header(value = "X-TRIP-TOKEN") tripToken: Long,
        @Header(value = "X-AUTH") userToken: String?,
        @Header(value = "Authorization") caravanAuthorizationToken: String?,
        @Path(value = "commentId") commentId: Long
    ): Observable<Comment>

    /**
     * The commentId fills the {commentId} path segment, and the reply is the updated TripUser, not
     * the comment.
     */
    @POST(value = "mobile-api/v1/comments/{commentId}/seen")
    fun updateLastSeenComment(
        @Header(value = "X-TRIP-TOKEN") tripToken: Long,
        @Header(value = "X-AUTH") userToken: String?,
        @Header(value = "Authorization") caravanAuthorizationToken: String?,
        @Path(value = "commentId") commentId: Long
    ): Observable<TripUser>
}
