/*
 * Declares the comment operations, all returning RxJava Observables. Two monitor calls emit
 * streams, either of comment lists or of an unread count. Create, refresh, delete and read-marking
 * calls emit only Unit. Writes and read-marking take a TripUserAuthorization, while the refresh
 * takes the trip-level TripAuthorization.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.Comment
import com.renbevia.repositoriesimpl.models.apiparams.CreateCommentParams
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization

import rx.Observable


interface CommentRepository {
    /**
     * A null parentItemId is accepted, so the call can run without an item filter.
     */
    fun monitorCommentsAsync(tripId: Long, parentItemId: Long?): Observable<List<Comment>>
    fun createCommentAsync(authorization: TripUserAuthorization, params: CreateCommentParams): Observable<Unit>
    /**
     * This is the only call here authorized at trip level rather than as a trip user.
     */
    fun refreshComments(authorization: TripAuthorization): Observable<Unit>
    fun deleteComment(authorization: TripUserAuthorization, commentId: Long): Observable<Unit>

    fun setLastSeenComment(authorization: TripUserAuthorization, lastSeenCommentId: Long): Observable<Unit>
    fun markAllCommentsRead(authorization: TripUserAuthorization): Observable<Unit>

    /**
     * Both lastSeenCommentId and parentItemId may be null, and the emitted Int is a count, not a
     * comment id.
     */
    fun monitorUnreadComments(tripId: Long, lastSeenCommentId: Long?, parentItemId: Long?): Observable<Int>
}
