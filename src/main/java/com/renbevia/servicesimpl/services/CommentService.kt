/*
 * Declares comment operations on a trip: creating, deleting and marking comments read, refreshing
 * them, and streaming comment lists and unread counts. Write calls take a TripUserAuthorization,
 * refreshComments takes only a TripAuthorization, and each write emits Unit.
 */
package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.Comment
import com.renbevia.servicesimpl.QueryDiff
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization

import rx.Observable


interface CommentService {
    fun createCommentAsync(
        auth: TripUserAuthorization,
        createdByTripUserId: Long,
        text: String,
        parentItemType: String,
        parentItemId: Long,
    ): Observable<Unit>

    fun deleteComment(
        auth: TripUserAuthorization,
        commentId: Long,
    ): Observable<Unit>

    fun markAllCommentsRead(auth: TripUserAuthorization): Observable<Unit>

    /**
     * Emits QueryDiff values, so subscribers receive the items together with the deltas from the
     * previous list; tripIdeaId may be null.
     */
    fun monitorCommentsAsync(
        tripId: Long,
        tripIdeaId: Long?,
    ): Observable<QueryDiff<Comment>>

    /**
     * lastSeenCommentId defaults to null, so callers may omit it.
     */
    fun monitorNumberOfUnreadComments(
        tripId: Long,
        tripEventId: Long?,
        lastSeenCommentId: Long? = null,
    ): Observable<Int>

    fun refreshComments(auth: TripAuthorization): Observable<Unit>

    fun setLastSeenComment(
        auth: TripUserAuthorization,
        commentId: Long,
    ): Observable<Unit>
}
