/*
 * Runs a trip or trip-idea discussion screen: once the view is created it follows the current trip
 * user, the other trip users, connectivity and the comment stream, and pushes display models to
 * the interactor. Each comment update also feeds a hand-built observable that debounces and saves
 * the newest seen comment id. Setting currentTripUser refilters otherTripUsers, whose setter
 * redraws the cached comments, so any user change redraws the list. Public methods delete or post
 * comments and look up seen-by names or user details, and report results through the interactor.
 */
package com.renbevia.renbevia.trip.discussion

import com.renbevia.repositoriesimpl.models.Comment
import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.repositoriesimpl.repositories.implementations.FetchType
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.managers.ChatStateManager
import com.renbevia.renbevia.core.uibases.BaseTripUserPresenter
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.extensions.observeOnMainThread
import com.renbevia.travefycommon.extensions.safeSubscribe
import com.renbevia.travefycommon.extensions.takeIfNotNull

import rx.Observable
import rx.Subscriber

import java.util.concurrent.TimeUnit

import difflib.Delta

import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork

class DiscussionPresenter(interactor: DiscussionInteractor) :
    BaseTripUserPresenter<DiscussionInteractor>(interactor) {

    private val commentService = ServiceLocator.commentService
    private val tripService = ServiceLocator.tripService
    private val userService = ServiceLocator.userService
    private val tripIdeaService = ServiceLocator.tripIdeaService

    /**
     * Emitter captured by Observable.create in onViewCreated; it is null before that and after
     * onViewDestroyed, so the ?. call on it does nothing then.
     */
    private var updateNewestCommentSubscriber: Subscriber<in Long>? = null
    private var currentTripUser: TripUser? = null
        /**
         * Applies the filter again so the current user is dropped from the others even when the
         * users list arrived first.
         */
        private set(value) {
            field = value
            otherTripUsers = otherTripUsers.filter { it.id != value?.id }
        }

    private var otherTripUsers: List<TripUser> = listOf()
        set(value) {
            field = value
            updateComments(comments)
        }

    /**
     * Latest comment list, kept so a user change can redraw without a new comment emission.
     */
    private var comments = listOf<Comment>()

    override val requiresChat = true

    override fun onViewCreated() {
        super.onViewCreated()

        tripService.monitorTripUser(tripUserId).subscribeOnLifecycle({
            currentTripUser = it
            RenbeviaLog.v("New Last Comment Id in Db is ${currentTripUser?.lastSeenCommentId}")
        })
        tripService.monitorTripUsers(tripId).subscribeOnLifecycle({ tripUsers ->
            otherTripUsers = tripUsers.filter { it.id != currentTripUser?.id }
        })

        ReactiveNetwork.observeInternetConnectivity().observeOnMainThread().subscribeOnLifecycle({
            interactor?.connectivityChanged(it)
        })

        tripService.refreshTrip(tripUserAuthorization, tripId).safeSubscribe()

        commentService.monitorCommentsAsync(tripId, interactor?.getTripIdeaId()).subscribeOnLifecycle({
            comments = it.items
            updateComments(it.items, it.deltas)
            commentService.markAllCommentsRead(tripUserAuthorization).subscribeOnMainThread()

            // Null deltas count as an insert through ?: true, so a stream without deltas still
            // pushes the last item's id.
            if (it.deltas?.any { delta -> delta.type == Delta.TYPE.INSERT } ?: true) {
                // set comments update idx to newest sorted comment
                updateNewestCommentSubscriber?.onNext(it.items.lastOrNull()?.id)
            }
        })

        // Drops null ids and ids not above the stored last-seen id (0 when absent), waits for 200
        // ms of quiet, then saves one id at a time through concatMap; with 40 stored, ids 41 and
        // 42 sent 100 ms apart save only 42.
        Observable.create<Long> {
            updateNewestCommentSubscriber = it
        }.filterOutNulls().filter {
            it > (currentTripUser?.lastSeenCommentId ?: 0)
        }.debounce(200, TimeUnit.MILLISECONDS).concatMap {
            commentService.setLastSeenComment(tripUserAuthorization, it)
        }.subscribeOnLifecycle()

        val tripIdeaId = interactor?.getTripIdeaId()
        // Trip-idea discussions show the idea name; otherwise the trip id is set on
        // ChatStateManager, and onViewDestroyed clears it.
        if (tripIdeaId != null) {
            getTripIdeaName(tripIdeaId)
        } else {
            ChatStateManager.tripId = tripId
        }
    }

    override fun onViewDestroyed() {
        updateNewestCommentSubscriber = null
        ChatStateManager.tripId = null
    }

    private fun getTripIdeaName(tripIdeaId: Long) {
        tripIdeaService.monitorTripIdeaAsync(tripIdeaId)
            .takeIfNotNull { it?.name }
            .subscribeOnLifecycle({
                interactor?.updateTripIdeaName(it)
            })
    }

    private fun updateComments(comments: List<Comment>, deltas: List<Delta<Long>>? = null) {
        // Last comment by this trip user in list order, so only one item is marked
        // isLastMessageFromMe.
        val lastOwnCommentId = comments.findLast { it.createdByTripUserId == tripUserId }?.id
        interactor?.updateComments(deltas, comments.mapIndexed { idx, comment ->
            val previous = comments.getOrNull(idx - 1)
            val createdOn = comment.createdOn?.time
            // The limit is 7,200,000 ms: comments 121 minutes apart give a long gap, and 120
            // minutes apart do not.
            val previousCreatedOn = previous?.createdOn?.time
            // More than two hours after the previous comment, or no times to compare
            val longGap = previous == null || createdOn == null || previousCreatedOn == null ||
                (createdOn - previousCreatedOn) > 1000 * 60 * 60 * 2
            // True for comments on another trip idea than the one shown, or on a trip event; these
            // get a link and a name.
            val messageHappenedAt = (comment.parentItemType == "tripIdea" && comment.parentItemId != null &&
                comment.parentItemId != interactor?.getTripIdeaId()) || comment.parentItemType == "tripEvent"
            CommentDisplay(
                comment,
                otherTripUsers,
                longGap,
                showName = (previous?.let { it.createdByTripUserId != comment.createdByTripUserId } ?: true) ||
                    longGap || messageHappenedAt,
                isLastMessageFromMe = lastOwnCommentId != null && comment.id == lastOwnCommentId,
                shouldDisplayCommentLink = messageHappenedAt,
                seenByUserIds = otherTripUsers.filter { (it.lastSeenCommentId ?: 0) >= comment.id!! }.map { it.userId!! },
                parentType = comment.parentItemType,
                parentId = comment.parentItemId
            )

        })
    }

    fun deleteComment(commentId: Long) {
        // Success or failure of the delete is sent to the interactor as a boolean.
        commentService.deleteComment(tripUserAuthorization, commentId).subscribeOnMainThread(
            onError = {
                interactor?.commentDeleted(false)
            },
            onNext = {
                interactor?.commentDeleted(true)
            },
        )
    }

    fun fetchNamesForCommentSeenBy(commentId: Long) {
        // Uses the same seen-by rule as updateComments, so the names match the markers shown.
        val seenBy = otherTripUsers.filter { (it.lastSeenCommentId ?: 0) >= commentId }.map { it.userId!! }
        Observable.just(seenBy).flatMap {
            userService.getUsersAsync(it, tripUserAuthorization)
        }
            .takeIfNotNull { it.data }
            .map {
                it.map {
                    // Uses the username when fullName is null, then keeps the first word: "Ana
                    // Lopez" gives "Ana".
                    val fullName = it.fullName ?: it.username!!
                    fullName.split(" ").firstOrNull() ?: fullName
                }
            }
            .subscribeOnLifecycle({
                interactor?.commentSeenByNames(commentId, it)
            })
    }

    fun loadUserByTripUserId(tripUserId: Long) {
        // take(1) uses only the first non-null trip user, so one user fetch is made per call.
        tripService.monitorTripUser(tripUserId)
            .filterOutNulls()
            .take(1)
            .flatMap {
                userService.getUserAsync(it.userId!!, tripUserAuthorization, FetchType.FIRST_SOURCE)
            }
            .takeIfNotNull { it.data }
            .subscribeOnLifecycle({
                interactor?.loadedOtherUserInfo(UserInfo(it), tripUserId)
            })
    }

    fun postComment(comment: String) {
        // With no trip idea id the parent is "trip" with tripId; otherwise "tripIdea" with the
        // idea id. The text goes back to the interactor in both outcomes.
        commentService.createCommentAsync(
            tripUserAuthorization,
            tripUserId,
            comment,
            "trip".takeIf { interactor?.getTripIdeaId() == null }
                ?: "tripIdea",
            interactor?.getTripIdeaId() ?: tripId
        ).subscribeOnMainThread(onError = {
            interactor?.commentCreated(false, comment)
        }, onNext = {
            interactor?.commentCreated(true, comment)
        })
    }

}
