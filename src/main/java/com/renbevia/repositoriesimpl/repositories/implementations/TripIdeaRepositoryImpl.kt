/*
 * Reads trip ideas and idea details from the main-thread Realm, and refreshes them from the trip
 * idea network routes into the default Realm. Each read method first checks that it is on the main
 * thread, then returns either a one-time list or a monitored query as an Observable. Each refresh
 * method gets user tokens, calls the routes, and then, in one transaction, merges the network
 * objects into existing rows or creates new rows with primary keys. New rows are linked to their
 * owners in both directions. The write step runs failOnMainThread, so subscribers must consume
 * refresh Observables off the main thread.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.getTripIdentifier
import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.extensions.monitorAsync
import com.renbevia.repositoriesimpl.extensions.monitorSingleAsync
import com.renbevia.repositoriesimpl.models.IdeaDetail
import com.renbevia.repositoriesimpl.models.IdeaDetailReviewCollection
import com.renbevia.repositoriesimpl.models.TripEventTripIdea
import com.renbevia.repositoriesimpl.models.TripIdea
import com.renbevia.repositoriesimpl.models.delete
import com.renbevia.repositoriesimpl.models.mergeWithNetwork
import com.renbevia.repositoriesimpl.repositories.TripIdeaRepository
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.failOnBackgroundThread
import com.renbevia.travefycommon.failOnMainThread
import com.renbevia.travefycommon.unwrap
import rx.Observable
import io.realm.Realm

/**
 * Extends BaseRepositoryImpl with TripIdea::class, so the inherited where(realm) and
 * findById(realm, id) used below work on TripIdea rows.
 */
class TripIdeaRepositoryImpl(httpClient: RestHttpClient) : BaseRepositoryImpl<TripIdea>(TripIdea::class, httpClient), TripIdeaRepository {

    override fun fetchAllTripIdeas(tripId: Long): Observable<List<TripIdea>> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        val mainRealm = MainRealm.mainRealm
        // The query runs as soon as this method is called, and Observable.just emits that one
        // result. Later changes to the database are not emitted; use monitorAllTripIdeasByTrip for
        // that.
        return Observable.just(where(mainRealm).equalTo("tripId", tripId).findAll().toList())
    }

    override fun monitorAllTripIdeasByTrip(tripId: Long): Observable<List<TripIdea>> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        val mainRealm = MainRealm.mainRealm
        return where(mainRealm).equalTo("tripId", tripId).monitorAsync()
    }

    override fun monitorIdeaDetailAsync(ideaDetailId: Long): Observable<IdeaDetail?> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        val mainRealm = MainRealm.mainRealm
        // IdeaDetail is queried through the realm directly because the inherited where() is for
        // TripIdea.
        return mainRealm.where(IdeaDetail::class.java).equalTo("id", ideaDetailId).monitorSingleAsync()
    }

    override fun monitorTripIdeaAsync(tripIdeaId: Long): Observable<TripIdea?> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        val mainRealm = MainRealm.mainRealm
        return where(mainRealm).equalTo("id", tripIdeaId).monitorSingleAsync()
    }

    override fun refreshAllIdeaDetailsForTrip(authorization: TripAuthorization): Observable<Unit> {
        // This method requires user tokens, while the single-item refreshes below use
        // optionalUserTokensForRequest.
        return HttpClient.userTokensForRequest().flatMap { tokens ->
            httpClient.tripIdeaRoutes.getAllDetailsForTrip(authorization.getTripIdentifier(), tokens.renbeviaAuthToken, tokens.cognitoToken).map { ideaDetails ->
                if (ideaDetails.isEmpty()) {
                    // An empty list skips the transaction. It also keeps the OR queries below from
                    // being built with no condition, which would match every TripIdea and
                    // IdeaDetail.
                    return@map
                }
                // The thread check comes after the empty-list return, so an empty response never
                // triggers it.
                failOnMainThread("All writes must be done on a background thread")
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        // Load all tripIdeas in transaction that match the detailIds
                        val ideas = realm.where(TripIdea::class.java).run {
                            // Builds one OR chain over all fetched ids. For ids 5 and 9, the query
                            // is ideaDetailId == 5 OR ideaDetailId == 9. A fetched detail with a
                            // null id throws here inside the transaction, which cancels it and
                            // errors the stream.
                            ideaDetails.map { it.id!! }.forEachIndexed { index, detailId ->
                                if (index == 0) {
                                    equalTo("ideaDetailId", detailId)
                                } else {
                                    or().equalTo("ideaDetailId", detailId)
                                }
                            }
                            // associateBy keeps only the last TripIdea when several ideas share an
                            // ideaDetailId.
                            findAll().associateBy { it.ideaDetailId!! }
                        }
                        // Look up all existing idea details
                        val detailsMap = realm.where(IdeaDetail::class.java).run {
                            ideaDetails.map { it.id!! }.forEachIndexed { index, detailId ->
                                if (index == 0) {
                                    equalTo("id", detailId)
                                } else {
                                    or().equalTo("id", detailId)
                                }
                            }
                            findAll().associateBy { it.id!! }
                        }
                        // For each fetched ideaDetail, reuse the existing idea detail or create
                        // one linked to its trip idea, then merge in the network version
                        ideaDetails.forEach { detail ->
                            val detailId = detail.id!!
                            // A stored detail is reused as is; its tripIdea link is left
                            // unchanged.
                            var existingDetail = detailsMap[detailId]
                            // A new detail is created only when some stored TripIdea already
                            // points at this detail id. Otherwise the fetched detail is skipped
                            // and nothing is written for it.
                            if (existingDetail == null) {
                                // Grab the idea based on the detail in the fetched map
                                val idea = ideas[detailId] ?: return@forEach
                                // The new detail and its idea are linked to each other before the
                                // merge, so mergeWithNetwork sees a linked object.
                                existingDetail = realm.createObjectWithPrimaryKey(IdeaDetail::class)
                                existingDetail.tripIdea = idea
                                idea.ideaDetails = existingDetail
                            }
                            // Runs for both reused and newly created details.
                            existingDetail.mergeWithNetwork(detail, realm)
                        }
                    }
                }
            }
        }
    }

    override fun refreshIdeaDetail(
        authorization: TripAuthorization,
        ideaDetailId: Long,
        tripIdeaId: Long
    ): Observable<Unit> {
        return HttpClient.optionalUserTokensForRequest().flatMap { tokens ->
            httpClient.tripIdeaRoutes.getIdeaDetail(
                authorization.getTripIdentifier(), tokens.renbeviaAuthToken, tokens.cognitoToken,
                ideaDetailId
            ).flatMap {
                // Reviews are requested only when the fetched detail has a review collection id.
                // Otherwise the pair carries null, and the stored review collection is removed
                // further down.
                if (it.reviewCollectionId != null) {
                    httpClient.tripIdeaRoutes.getIdeaReviews(
                        authorization.getTripIdentifier(), tokens.renbeviaAuthToken, tokens.cognitoToken,
                        ideaDetailId
                    ).map { reviews -> Pair(it, reviews) }
                } else {
                    Observable.just(Pair(it, null))
                }
            }
        }.map { (networkDetail, networkReviews) ->
            failOnMainThread("All writes must be done on a background thread")
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    // The lookup uses the ideaDetailId argument, not an id read from the network
                    // detail.
                    var existingDetail = realm.findById(IdeaDetail::class, ideaDetailId)
                    if (existingDetail != null) {
                        existingDetail.mergeWithNetwork(networkDetail, realm)
                    } else {
                        // Throwing here cancels the whole transaction and errors the returned
                        // Observable, so a detail is never stored without its TripIdea.
                        val tripIdea = findById(realm, tripIdeaId).unwrap().unwrapped
                            ?: throw IllegalStateException("Can't find trip idea to link idea details to")
                        // Unlike refreshAllIdeaDetailsForTrip, this path merges first and links
                        // the detail to its TripIdea afterwards.
                        existingDetail = realm.createObjectWithPrimaryKey(IdeaDetail::class)
                        existingDetail.mergeWithNetwork(networkDetail, realm)
                        existingDetail.tripIdea = tripIdea
                        tripIdea.ideaDetails = existingDetail
                    }
                    if (networkReviews != null) {
                        val existingReviews = existingDetail.reviewCollection
                        if (existingReviews != null) {
                            existingReviews.mergeWithNetwork(networkReviews, realm)
                        } else {
                            // The review collection is created without a primary key and is
                            // reached only through its detail, to which it is linked both ways.
                            val newReviews = realm.createObject(IdeaDetailReviewCollection::class.java)
                            newReviews.mergeWithNetwork(networkReviews, realm)
                            newReviews.ideaDetail = existingDetail
                            existingDetail.reviewCollection = newReviews
                        }
                    } else {
                        // The stored collection object is deleted and the link is cleared, so a
                        // detail whose network version has no reviews ends with no collection.
                        existingDetail.reviewCollection?.delete()
                        existingDetail.reviewCollection = null
                    }
                }
            }
        }
    }

    override fun refreshTripIdea(authorization: TripAuthorization, tripIdeaId: Long): Observable<Unit> {
        return HttpClient.optionalUserTokensForRequest().flatMap { tokens ->
            httpClient.tripIdeaRoutes.getTripIdea(
                authorization.getTripIdentifier(), tokens.renbeviaAuthToken, tokens.cognitoToken,
                tripIdeaId
            )
        }.map { networkIdea ->
            failOnMainThread("All writes must be done on a background thread")
            Realm.getDefaultInstance().use { realm ->
                realm.executeTransaction {
                    // Looked up before the idea is merged, so an event that already points at this
                    // idea id gets relinked to the merged or new object.
                    val existingTripIdeaTripEvent = realm.where(TripEventTripIdea::class.java).equalTo("tripIdea.id", tripIdeaId).findFirst()
                    val existingTripIdea = findById(realm, tripIdeaId)
                    if (existingTripIdea != null) {
                        existingTripIdea.mergeWithNetwork(networkIdea, realm)
                        if (existingTripIdeaTripEvent != null) {
                            existingTripIdeaTripEvent.tripIdea = existingTripIdea
                            // The contains check keeps the event from being added to the list
                            // twice. If the list is null, the comparison with false fails and
                            // nothing is added.
                            if (existingTripIdea.tripEventTripIdeas?.contains(existingTripIdeaTripEvent) == false) {
                                existingTripIdea.tripEventTripIdeas?.add(existingTripIdeaTripEvent)
                            }
                        }
                    } else {
                        // A missing idea is created with its primary key and then filled from the
                        // network.
                        val newTripIdea = realm.createObjectWithPrimaryKey(TripIdea::class)
                        newTripIdea.mergeWithNetwork(networkIdea, realm)
                        if (existingTripIdeaTripEvent != null) {
                            if (newTripIdea.tripEventTripIdeas?.contains(existingTripIdeaTripEvent) == false) {
                                newTripIdea.tripEventTripIdeas?.add(existingTripIdeaTripEvent)
                            }
                        }
                        // Set after the merge, so the event points at the newly filled idea. When
                        // no event was found, this does nothing.
                        existingTripIdeaTripEvent?.tripIdea = newTripIdea
                    }
                }
            }
        }
    }
}
