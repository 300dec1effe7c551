package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.Comment
import com.renbevia.repositoriesimpl.models.apiparams.CreateCommentParams
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization

import h9.e_2

import o8.J_2

/**
 * Comment access where monitor methods observe stored comments and refresh or create calls return
 * a completion signal.
 */
interface CommentRepository {
    fun monitorCommentsAsync(itemId: Long, itemType: Long?): e_2<List<Comment>>
    /**
     * The author comes from the params, while the call itself is authorized separately by the trip
     * user.
     */
    fun createCommentAsync(authorization: TripUserAuthorization, params: CreateCommentParams): e_2<J_2>
    fun refreshComments(authorization: TripAuthorization): e_2<J_2>
    fun deleteComment(authorization: TripUserAuthorization, commentId: Long): e_2<J_2>

    fun setLastSeenComment(authorization: TripUserAuthorization, lastSeenCommentId: Long): e_2<J_2>
    fun markAllCommentsRead(authorization: TripUserAuthorization): e_2<J_2>

    /**
     * The trip id and item type may be null, and the emitted unread count itself may also be null.
     */
    fun monitorUnreadComments(itemId: Long, itemType: Long?, tripId: Long?): e_2<Int?>
}
