package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.Comment
import com.renbevia.servicesimpl.QueryDiff
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization

import h9.e_2

import o8.J_2

interface CommentService {
    fun createCommentAsync(
        auth: TripUserAuthorization,
        contactId: Long,
        contactMessage: String,
        tripEventUUID: String?,
        tripDayId: Long,
    ): e_2<J_2>

    fun deleteComment(
        auth: TripUserAuthorization,
        commentId: Long,
    ): e_2<J_2>

    fun markAllCommentsRead(auth: TripUserAuthorization): e_2<J_2>

    /**
     * The first emission carries no deleted items; later ones list ids removed since the previous
     * one.
     */
    fun monitorCommentsAsync(
        tripId: Long,
        tripEventId: Long?,
    ): e_2<QueryDiff<Comment>>

    /**
     * lastSeenCommentId defaults to null; tripEventId null widens the query beyond one event.
     */
    fun monitorNumberOfUnreadComments(
        tripId: Long,
        tripEventId: Long?,
        lastSeenCommentId: Long? = null,
    ): e_2<Int>

    fun refreshComments(auth: TripAuthorization): e_2<J_2>

    fun setLastSeenComment(
        auth: TripUserAuthorization,
        commentId: Long,
    ): e_2<J_2>
}
