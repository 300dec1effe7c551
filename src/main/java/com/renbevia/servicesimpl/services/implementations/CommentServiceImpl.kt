/*
 * Hands comment calls to the comment repository. It builds CreateCommentParams for new comments
 * and adapts two monitoring streams on their way out.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.models.apiparams.CreateCommentParams
import com.renbevia.repositoriesimpl.repositories.CommentRepository
import com.renbevia.servicesimpl.extensions.monitorDiff
import com.renbevia.servicesimpl.services.CommentService
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization

/**
 * Keeps no state besides the repository taken from RepositoryLocator.
 */
class CommentServiceImpl :
        BaseServiceImpl(),
        CommentService {

    //region Properties

    private val commentRepo: CommentRepository = RepositoryLocator.commentRepository

    //endregion

    //region CommentService

    override fun createCommentAsync(auth: TripUserAuthorization, createdByTripUserId: Long, text: String, parentItemType: String, parentItemId: Long) =
            commentRepo.createCommentAsync(auth, CreateCommentParams(createdByTripUserId, parentItemId, parentItemType, text))

    /**
     * Deleting needs a trip user's authorization, as creating, marking read and setting the last
     * seen comment do.
     */
    override fun deleteComment(auth: TripUserAuthorization, commentId: Long) = commentRepo.deleteComment(auth, commentId)

    override fun markAllCommentsRead(auth: TripUserAuthorization) = commentRepo.markAllCommentsRead(auth)

    /**
     * monitorDiff is applied to the repository's stream, and a null tripIdeaId is passed to the
     * repository as it is.
     */
    override fun monitorCommentsAsync(tripId: Long, tripIdeaId: Long?) = commentRepo.monitorCommentsAsync(tripId, tripIdeaId).monitorDiff()

    /**
     * The repository takes lastSeenCommentId before tripEventId. A null count from it becomes 0,
     * so subscribers always get a number.
     */
    override fun monitorNumberOfUnreadComments(tripId: Long, tripEventId: Long?, lastSeenCommentId: Long?) =
            commentRepo.monitorUnreadComments(tripId, lastSeenCommentId, tripEventId).map { it ?: 0 }

    /**
     * Refreshing takes a TripAuthorization, while the calls that write take a
     * TripUserAuthorization.
     */
    override fun refreshComments(auth: TripAuthorization) = commentRepo.refreshComments(auth)

    override fun setLastSeenComment(auth: TripUserAuthorization, commentId: Long) = commentRepo.setLastSeenComment(auth, commentId)

    //endregion
}
