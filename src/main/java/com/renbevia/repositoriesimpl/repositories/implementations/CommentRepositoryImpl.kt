/*
 * Keeps a local Realm store of trip comments in step with the REST comment routes, and offers live
 * queries over that store. Each write method first gets user tokens and then calls a route. It
 * then applies the model the server returns inside a Realm transaction through
 * mapWithRealmTransaction, merging it into an existing row or creating a new row linked to its
 * trip user and parent. The read methods use loadDb and observe Realm queries, either as lists
 * sorted on ordinal or as counts of unread rows. refreshComments passes a whole server list to
 * parseComments, which runs one OR query for each kind of related object before it loops over the
 * comments.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.tripIdentifier
import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.extensions.mapWithRealmTransaction
import com.renbevia.repositoriesimpl.extensions.monitorCount
import com.renbevia.repositoriesimpl.extensions.monitorSortedAsync
import com.renbevia.repositoriesimpl.models.Comment
import com.renbevia.repositoriesimpl.models.TripEvent
import com.renbevia.repositoriesimpl.models.TripIdea
import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.repositoriesimpl.models.apiparams.CreateCommentParams
import com.renbevia.repositoriesimpl.models.mergeWithNetwork
import com.renbevia.repositoriesimpl.repositories.CommentRepository
import com.renbevia.repositoriesimpl.routes.CreateCommentParamsHolder
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.failOnBackgroundThread
import com.renbevia.travefycommon.unwrap
import io.realm.Realm
import io.realm.kotlin.where
import rx.Observable

/**
 * Extends BaseRepositoryImpl parameterised with Comment::class and the REST client passed in.
 */
internal class CommentRepositoryImpl(httpClient: RestHttpClient) : BaseRepositoryImpl<Comment>(Comment::class, httpClient), CommentRepository {

    /**
     * Needs signed-in user tokens. The comment the server returns is written in a single Realm
     * transaction, and the parent link is taken from params rather than from the server model.
     */
    override fun createCommentAsync(authorization: TripUserAuthorization, params: CreateCommentParams): Observable<Unit> =
            HttpClient.userTokensForRequest()
                    .flatMap { tokens ->
                        httpClient.commentRoutes.createComment(authorization.tripId, tokens.renbeviaAuthToken, tokens.cognitoToken, CreateCommentParamsHolder(params))
                                .mapWithRealmTransaction<_, Unit> {
                                    val commentNetwork = it
                                    // The creating trip user must already be stored locally, and
                                    // it is looked up before anything is written; if it is
                                    // missing, the IllegalStateException stops the block before a
                                    // row is created.
                                    val tripUser = unwrap(findById(TripUser::class, commentNetwork.createdByTripUserId!!)).unwrapped
                                            ?: throw IllegalStateException("trip user not found after creating comment")

                                    // A comment that already exists locally, for example one
                                    // brought in by an earlier refresh, is only merged, and its
                                    // user and parent links are left as they were.
                                    val commentRealm = findById(Comment::class, commentNetwork.id!!)
                                    if (commentRealm != null) {
                                        commentRealm.mergeWithNetwork(commentNetwork, this)
                                    } else {
                                        // The new row is filled from the network model first, and
                                        // only then are its links set.
                                        val comment = createObjectWithPrimaryKey(Comment::class)
                                        comment.mergeWithNetwork(commentNetwork, this)
                                        comment.tripUser = tripUser
                                        // An idea parent must be stored; comments on the trip
                                        // itself need no link.
                                        if (params.parentItemType == "tripIdea") {
                                            // Requires params.parentItemId to be non-null and the
                                            // idea to be stored locally; otherwise the block
                                            // throws.
                                            comment.tripIdea = unwrap(findById(TripIdea::class, params.parentItemId!!)).unwrapped
                                                    ?: throw IllegalStateException("trip idea not found after creating comment")
                                        }

                                        // If the user's comments list is null, the back-link is
                                        // not added, but the comment still points to its user
                                        // through tripUser.
                                        tripUser.comments?.add(comment)
                                    }
                                }
                    }

    /**
     * The server returns the deleted comment's model, and the local row is merged with it rather
     * than removed; the monitor queries below filter on isActive.
     */
    override fun deleteComment(authorization: TripUserAuthorization, commentId: Long): Observable<Unit> =
            HttpClient.userTokensForRequest()
                    .flatMap { tokens ->
                        httpClient.commentRoutes.deleteComment(authorization.tripId, tokens.renbeviaAuthToken, tokens.cognitoToken, commentId)
                                .mapWithRealmTransaction {
                                    // A row missing locally makes the block throw even though the
                                    // server call has already succeeded.
                                    val oldComment = it
                                    (findById(oldComment.id!!)
                                            ?: throw IllegalStateException("Couldn't find old comment in db, but the delete still worked, so that's really weird."))
                                            .mergeWithNetwork(oldComment, this)
                                }
                    }

    override fun markAllCommentsRead(authorization: TripUserAuthorization): Observable<Unit> {
        // executeTransactionAsync delivers its success and error callbacks on the calling thread's
        // looper, so this method must be called on the main thread.
        failOnBackgroundThread("Async writes must be called from the main thread")
        // Nothing runs until the observable is subscribed, and each subscription opens its own
        // Realm instance, which either callback closes.
        return Observable.create<Unit> { sub ->
            val realm = Realm.getDefaultInstance()

            // Marks read every unread comment whose trip user belongs to this trip, whatever its
            // parent type or isActive flag.
            realm.executeTransactionAsync(
                    { transactionRealm ->
                        where(transactionRealm)
                                .equalTo("tripUser.tripId", authorization.tripId)
                                .equalTo("isRead", false)
                                .findAll()
                                .toList()
                                .forEach { comment -> comment.isRead = true }

                        // onNext is sent from the transaction's background thread before the
                        // commit, so a subscriber can receive Unit before the writes are visible;
                        // onCompleted comes only after a successful commit.
                        sub.onNext(Unit)
                    },
                    {
                        sub.onCompleted()
                        // Both callbacks close the instance, so it is released whether the
                        // transaction succeeds or fails.
                        realm.close()
                    },
                    { error ->
                        sub.onError(error)
                        realm.close()
                    }
            )
        }
    }

    /**
     * A null parentItemId means every visible comment of the trip: trip-level ones plus idea and
     * event comments whose parent is loaded. Otherwise only the active comments on that one idea.
     */
    override fun monitorCommentsAsync(tripId: Long, parentItemId: Long?): Observable<List<Comment>> {
        if (parentItemId == null) {
            // Trip-level comments always match, while idea and event comments match only when
            // their link field is set. Results are sorted on ordinal and emitted again as the data
            // changes.
            return loadDb { realm ->
                where(realm)
                        .equalTo("tripUser.tripId", tripId)
                        .equalTo("isActive", true)
                        .beginGroup()
                        .equalTo("parentItemType", "trip")
                        .or()
                        .beginGroup()
                        .equalTo("parentItemType", "tripIdea")
                        .isNotNull("tripIdea")
                        .endGroup()
                        .or()
                        .beginGroup()
                        .equalTo("parentItemType", "tripEvent")
                        .isNotNull("tripEvent")
                        .endGroup()
                        .endGroup()
                        .monitorSortedAsync("ordinal")
            }
        } else {
            // Matches on the stored parentItemId and still requires the tripIdea link to be set,
            // so a comment whose idea is not stored locally stays hidden.
            return loadDb { realm ->
                where(realm)
                        .equalTo("tripUser.tripId", tripId)
                        .equalTo("isActive", true)
                        .equalTo("parentItemType", "tripIdea")
                        .equalTo("parentItemId", parentItemId)
                        .isNotNull("tripIdea")
                        .monitorSortedAsync("ordinal")
            }
        }
    }

    /**
     * Emits the count of active, unread comments under the same parent rules as
     * monitorCommentsAsync. If lastSeenCommentId is given, only ids above it are counted: with
     * lastSeenCommentId 40 and unread ids 38, 41 and 45, the count is 2.
     */
    override fun monitorUnreadComments(tripId: Long, lastSeenCommentId: Long?, parentItemId: Long?): Observable<Int> {
        if (parentItemId == null) {
            return loadDb { realm ->
                var query = where(realm)
                        .equalTo("tripUser.tripId", tripId)
                        .equalTo("isActive", true)
                        .equalTo("isRead", false)
                        .beginGroup()
                        .equalTo("parentItemType", "trip")
                        .or()
                        .beginGroup()
                        .equalTo("parentItemType", "tripIdea")
                        .isNotNull("tripIdea")
                        .endGroup()
                        .or()
                        .beginGroup()
                        .equalTo("parentItemType", "tripEvent")
                        .isNotNull("tripEvent")
                        .endGroup()
                        .endGroup()

                // The comparison is strict, so the last-seen comment itself is never counted.
                if (lastSeenCommentId != null) {
                    query = query.greaterThan("id", lastSeenCommentId)
                }

                query.monitorCount()
            }
        } else {
            // Unlike the idea branch of monitorCommentsAsync, this branch does not check
            // isNotNull("tripIdea"), so unread comments on an idea that is not stored locally
            // still count.
            return loadDb { realm ->
                var query = where(realm)
                        .equalTo("tripUser.tripId", tripId)
                        .equalTo("isActive", true)
                        .equalTo("isRead", false)
                        .equalTo("parentItemType", "tripIdea")
                        .equalTo("parentItemId", parentItemId)
                // The same strict id filter as in the trip-wide branch.
                if (lastSeenCommentId != null) {
                    query = query.greaterThan("id", lastSeenCommentId)
                }

                query.monitorCount()
            }
        }
    }

    /**
     * Uses optional tokens, so it can run without a signed-in user when the authorization allows
     * it.
     */
    override fun refreshComments(authorization: TripAuthorization): Observable<Unit> =
            HttpClient.optionalUserTokensForRequest()
                    .flatMap { tokens ->
                        if (isMissingTokenForTripAuthorizedRequest(authorization, tokens.renbeviaAuthToken, tokens.cognitoToken))
                            // When the authorization needs tokens that are missing, the observable
                            // completes without emitting and the database is not touched.
                            Observable.empty()
                        else
                            httpClient.commentRoutes.getComments(authorization.tripIdentifier, tokens.renbeviaAuthToken, tokens.cognitoToken)
                                    .mapWithRealmTransaction { networkComments ->
                                        parseComments(networkComments, this)
                                    }
                    }

    /**
     * The server returns the trip user's model, and it is merged into the local trip user, which
     * must already exist; otherwise the block throws.
     */
    override fun setLastSeenComment(authorization: TripUserAuthorization, commentId: Long): Observable<Unit> =
            HttpClient.userTokensForRequest()
                    .flatMap { tokens ->
                        httpClient.commentRoutes.updateLastSeenComment(authorization.tripId, tokens.renbeviaAuthToken, tokens.cognitoToken, commentId)
                                .mapWithRealmTransaction {
                                    val tripUserNetworkModel = it
                                    (unwrap(findById(TripUser::class, tripUserNetworkModel.id!!)).unwrapped
                                            ?: throw IllegalStateException("Couldn't find tripUser for the currently authorized trip user"))
                                            .mergeWithNetwork(tripUserNetworkModel, this)
                                }
                    }

    companion object {

        /**
         * Merges a server list into Realm; it must be called inside a write transaction. Every
         * network comment needs a non-null id, createdByTripUserId and parentItemType, and idea
         * and event comments also need parentItemId; a null in any of these throws at the !!
         * before anything is written. Related objects are fetched first as id-keyed maps, one
         * query for each type, so the loop below does no further queries.
         */
        internal fun parseComments(networkComments: List<Comment>, realm: Realm) {
            // matching trip users
            val matchingTripUsers: Map<Long, TripUser> =
                    networkComments
                            .map { it.createdByTripUserId!! }
                            .takeUnless { it.isEmpty() }
                            ?.let { tripUserIds ->
                                realm.where<TripUser>().run {
                                    // Builds a single query such as id == 3 OR id == 7 OR id == 9.
                                    // The takeUnless above skips an empty list, so a chain never
                                    // starts with or(). Repeated ids only add redundant terms.
                                    tripUserIds.forEachIndexed { index, id ->
                                        if (index == 0) {
                                            equalTo("id", id)
                                        } else {
                                            or().equalTo("id", id)
                                        }
                                    }

                                    // Ids with no stored row simply do not appear in the resulting
                                    // map.
                                    findAll()
                                }
                            }?.associateBy { it.id!! }
                            ?: emptyMap()

            // matching trip events
            val matchingTripEvents: Map<Long, TripEvent> =
                    networkComments
                            .mapNotNull { networkComment ->
                                when (networkComment.parentItemType!!) {
                                    "tripEvent" -> networkComment.parentItemId!!
                                    else -> null
                                }
                            }
                            .takeUnless { it.isEmpty() }
                            ?.let { tripEventIds ->
                                realm.where<TripEvent>().run {
                                    // The same OR chain, built only over parent ids of comments
                                    // whose type is tripEvent.
                                    tripEventIds.forEachIndexed { index, id ->
                                        if (index == 0) {
                                            equalTo("id", id)
                                        } else {
                                            or().equalTo("id", id)
                                        }
                                    }

                                    findAll()
                                }
                            }?.associateBy { it.id!! }
                            ?: emptyMap()

            // matching trip ideas
            val matchingTripIdeas =
                    networkComments
                            .mapNotNull { networkComment ->
                                when (networkComment.parentItemType!!) {
                                    "tripIdea" -> networkComment.parentItemId!!
                                    else -> null
                                }
                            }
                            .takeUnless { it.isEmpty() }
                            ?.let { tripIdeaIds ->
                                realm.where<TripIdea>().run {
                                    // The same OR chain over parent ids of tripIdea comments;
                                    // comments with any other type add nothing.
                                    tripIdeaIds.forEachIndexed { index, id ->
                                        if (index == 0) {
                                            equalTo("id", id)
                                        } else {
                                            or().equalTo("id", id)
                                        }
                                    }

                                    findAll()
                                }
                            }?.associateBy { it.id!! }
                            ?: emptyMap()

            // These are the server's ids, used to find rows that already exist so they are updated
            // instead of duplicated.
            val commentIds = networkComments.map { it.id!! }
            val matchingComments =
                    commentIds
                            .takeUnless { it.isEmpty() }
                            ?.let {
                                realm
                                        .where<Comment>()
                                        .run {
                                            // The same OR chain, built over the comments' own ids.
                                            commentIds.forEachIndexed { index, id ->
                                                if (index == 0) {
                                                    equalTo("id", id)
                                                } else {
                                                    or().equalTo("id", id)
                                                }
                                            }

                                            findAll()
                                        }
                            }
                            ?.associateBy { it.id!! }
                            ?: emptyMap()

            // Works out a target row for each network comment and then merges into it; a comment
            // without a target row is skipped.
            networkComments
                    .forEach { networkModel ->
                        val commentRealmModel = matchingComments[networkModel.id!!]
                                ?: {
                            val commentTripUser = matchingTripUsers[networkModel.createdByTripUserId]
                                    ?: {
                                // The comment is skipped with a verbose log line rather than an
                                // error, so the rest of the list is still merged.
                                RenbeviaLog.v("Couldn't find matching trip user for comment id ${networkModel.id}")
                                null
                            }.invoke()

                            if (commentTripUser != null) {
                                // The new row is linked both ways, to its user and from the user's
                                // comments list when that list is not null.
                                realm.createObjectWithPrimaryKey(Comment::class)
                                        .apply {
                                            tripUser = commentTripUser
                                            commentTripUser.comments?.add(this)
                                        }
                            } else {
                                null
                            }
                        }.invoke()

                        if (commentRealmModel != null) {
                            // Merging first means the parent type and id read below come from the
                            // server data.
                            commentRealmModel.mergeWithNetwork(networkModel, realm)

                            // The parent link is reassigned on every refresh. A parent missing
                            // from the maps sets the link to null, which hides the comment from
                            // the monitor queries, and trip-level comments get no link at all.
                            when (commentRealmModel.parentItemType) {
                                "tripIdea" -> {
                                    commentRealmModel.tripIdea = matchingTripIdeas[commentRealmModel.parentItemId]
                                }
                                "tripEvent" -> {
                                    commentRealmModel.tripEvent = matchingTripEvents[commentRealmModel.parentItemId]
                                }
                            }
                        }
                    }
        }
    }
}
