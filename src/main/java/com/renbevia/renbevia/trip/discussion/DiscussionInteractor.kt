/*
 * View-side callbacks for the discussion screen, which receive comment lists with difflib deltas,
 * connectivity, the results of creating and deleting comments, another user's info, seen-by names
 * and the trip idea name. It also extends DiscussionActivityCallbacks to expose launch options.
 */
package com.renbevia.renbevia.trip.discussion

import com.renbevia.renbevia.core.uibases.BaseTripUserInteractor
import difflib.Delta

interface DiscussionInteractor : BaseTripUserInteractor, DiscussionActivityCallbacks {
    /**
     * Pushes the latest comment list together with the changes since the previous one.
     */
    fun updateComments(deltas: List<Delta<Long>>?, comments: List<CommentDisplay>)

    fun connectivityChanged(connected: Boolean)

    fun commentCreated(success: Boolean, commentText: String)

    fun commentDeleted(success: Boolean)

    fun loadedOtherUserInfo(userInfo: UserInfo?, tripUserId: Long)

    fun commentSeenByNames(messageId: Long, names: List<String>)

    fun updateTripIdeaName(name: String?)
}
