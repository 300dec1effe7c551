package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.Comment
import com.renbevia.repositoriesimpl.models.TripUser

import g9.a_2
import g9.b_2
import g9.f_2
import g9.i_2
import g9.o_2
import g9.s_2

import h9.e_2

/**
 * Every call sends the trip token, user token and Authorization header.
 */
interface CommentRoutes {
    /**
     * Only this path starts with a slash; the other comment paths do not.
     */
    @f_2(value = "/mobile-api/v1/comments")
    fun getComments(
        @i_2(value = "X-TRIP-TOKEN") tripToken: String?,
        @i_2(value = "X-AUTH") userToken: String?,
        @i_2(value = "Authorization") caravanAuthorizationToken: String?
    ): e_2<List<Comment>>

    /**
     * Here the trip token is a Long, while getComments takes a nullable String.
     */
    @o_2(value = "mobile-api/v1/comments")
    fun createComment(
        @i_2(value = "X-TRIP-TOKEN") tripToken: Long,
        @i_2(value = "X-AUTH") userToken: String?,
        @i_2(value = "Authorization") caravanAuthorizationToken: String?,
        @a_2 params: CreateCommentParamsHolder?
    ): e_2<Comment>

    /**
     * Delete returns a Comment body rather than no content.
     */
    @b_2(value = "mobile-api/v1/comments/{commentId}")
    fun deleteComment(
        @i_2(value = "X-TRIP-TOKEN") tripToken: Long,
        @i_2(value = "X-AUTH") userToken: String?,
        @i_2(value = "Authorization") caravanAuthorizationToken: String?,
        @s_2(value = "commentId") commentId: Long
    ): e_2<Comment>

    /**
     * Marking a comment seen returns the TripUser, not the comment.
     */
    @o_2(value = "mobile-api/v1/comments/{commentId}/seen")
    fun updateLastSeenComment(
        @i_2(value = "X-TRIP-TOKEN") tripToken: Long,
        @i_2(value = "X-AUTH") userToken: String?,
        @i_2(value = "Authorization") caravanAuthorizationToken: String?,
        @s_2(value = "commentId") commentId: Long
    ): e_2<TripUser>
}
