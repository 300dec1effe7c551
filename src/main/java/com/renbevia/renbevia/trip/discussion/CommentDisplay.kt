/*
 * Read-only display model for one discussion message, copied from a Comment with flags saying how
 * the list should render it. Default parameters are evaluated in order, so isSeen compares against
 * the final id, including a passed-in one.
 */
package com.renbevia.renbevia.trip.discussion

import com.renbevia.repositoriesimpl.models.Comment
import com.renbevia.repositoriesimpl.models.TripUser
import java.util.Date

class CommentDisplay(
    comment: Comment,
    otherTripUsers: List<TripUser>,
    val showTimestamp: Boolean,
    val showName: Boolean,
    val isLastMessageFromMe: Boolean,
    val seenByUserIds: List<Long>,
    val id: Long = comment.id!!,
    val createdByTripUserId: Long? = comment.createdByTripUserId,
    val text: String? = comment.text,
    val createdOn: Date? = comment.createdOn,
    val shouldDisplayCommentLink: Boolean,
    val parentType: String?,
    val parentId: Long?,
    val isSeen: Boolean =
        otherTripUsers.any { (it.lastSeenCommentId ?: 0L) >= id },
    val mentions: List<MentionDisplay> = comment.mentions?.map { m -> MentionDisplay(m!!) }.orEmpty()
)
