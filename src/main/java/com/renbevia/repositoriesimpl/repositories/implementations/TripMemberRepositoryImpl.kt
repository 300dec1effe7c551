/*
 * Keeps the local Realm store of trip members in step with the server. One method watches a trip's
 * stored members on the main thread. The other fetches that trip's members over HTTP and writes
 * them in a single background transaction. During the write it deletes stored members the server
 * no longer returns, upserts each returned member, contact and user through the companion
 * functions, and then links the stored member to the stored user and contact by id. The companion
 * functions share one pattern: look up the row by primary key and merge network data into it, or
 * create a row with that key and merge into the new row.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.extensions.monitorAsync
import com.renbevia.repositoriesimpl.models.Contact
import com.renbevia.repositoriesimpl.models.TripMember
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.models.mergeWithNetwork
import com.renbevia.repositoriesimpl.repositories.TripMemberRepository
import com.renbevia.travefycommon.failOnBackgroundThread
import com.renbevia.travefycommon.failOnMainThread
import io.realm.Realm
import rx.Observable

internal class TripMemberRepositoryImpl(
    httpClient: RestHttpClient,
) : BaseRepositoryImpl<TripMember>(TripMember::class, httpClient), TripMemberRepository {
    /**
     * Queries mainRealm, so the thread check runs before the query; the stream re-emits the trip's
     * stored members through monitorAsync.
     */
    override fun monitorTripMembers(tripId: Long): Observable<List<TripMember>> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        return where(mainRealm)
            .equalTo("tripId", tripId)
            .monitorAsync()
    }

    /**
     * Tokens are fetched first and passed as the two auth arguments; the database write in map
     * must run off the main thread, which failOnMainThread enforces.
     */
    override fun refreshTripMembers(tripId: Long): Observable<Unit> {
        return HttpClient.userTokensForRequest().flatMap { tokens ->
            httpClient.tripMemberRoutes.getTripMembersByTripId(
                tripId,
                tokens.renbeviaAuthToken,
                tokens.cognitoToken,
            ).map { response ->
                failOnMainThread("All writes must be done on a background thread")
                // getDefaultInstance opens a Realm instance for this call only, and use closes it
                // once the transaction finishes.
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        // A null member list throws here inside executeTransaction, so Realm
                        // cancels the transaction and nothing from this response is written.
                        val networkTripMembers = response.tripMembers!!
                        // Only the stored members of tripId are loaded here, so members of other
                        // trips are left untouched by this refresh.
                        val localTripMembers = it.where(TripMember::class.java)
                            .equalTo("tripId", tripId)
                            .findAll()
                        // Drop local members that the server no longer returns
                        localTripMembers.forEach { tripMember ->
                            if (networkTripMembers.none { it.id == tripMember.id!! }) {
                                // Example: stored ids 1, 2, 3 and server ids 2, 3, 4 give a delete
                                // of 1 here, updates of 2 and 3, and a create of 4 below.
                                tripMember.deleteFromRealm()
                            }
                        }
                        // The member, contact and user are each written before the lookups below,
                        // so findById can find all three.
                        networkTripMembers.forEach { networkTripMember ->
                            parseTripMember(networkTripMember, it)
                            networkTripMember.contact?.let { networkContact ->
                                parseContact(networkContact, it)
                            }
                            networkTripMember.user?.let { networkUser -> parseUser(networkUser, it)}

                            // The non-null assertion holds because parseTripMember just updated or
                            // created this id in the same transaction.
                            val modelTripMember = findById(it, TripMember::class, networkTripMember.id!!)!!
                            // The link is set to the row stored in this Realm, not to the network
                            // object; when the network member has no user id, this step leaves the
                            // link alone.
                            networkTripMember.user?.id?.let { userId ->
                                modelTripMember.user = findById(it, User::class, userId)
                            }
                            networkTripMember.contact?.id?.let {  contactId ->
                                modelTripMember.contact = findById(it, Contact::class, contactId)
                            }
                        }
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Upserts one contact by id; networkContact.id must be non-null, and the caller must
         * already be inside a write transaction on realm.
         */
        internal fun parseContact(networkContact: Contact, realm: Realm) {
            findById(realm, Contact::class, networkContact.id!!)?.let {
                it.mergeWithNetwork(networkContact, realm)
            } ?: realm.createObjectWithPrimaryKey(Contact::class).apply {
                mergeWithNetwork(networkContact, realm)
            }
        }

        /**
         * Same upsert as parseContact for a trip member; refreshTripMembers calls it before the
         * contact and user are stored.
         */
        internal fun parseTripMember(networkTripMember: TripMember, realm: Realm) {
            findById(realm, TripMember::class, networkTripMember.id!!)?.let {
                it.mergeWithNetwork(networkTripMember, realm)
            } ?: realm.createObjectWithPrimaryKey(TripMember::class).apply {
                mergeWithNetwork(networkTripMember, realm)
            }
        }

        /**
         * Same upsert for a user, keyed by networkUser.id, which must be non-null.
         */
        internal fun parseUser(networkUser: User, realm: Realm) {
            findById(realm, User::class, networkUser.id!!)?.let {
                it.mergeWithNetwork(networkUser, realm)
            } ?: realm.createObjectWithPrimaryKey(User::class).apply {
                mergeWithNetwork(networkUser, realm)
            }
        }
    }
}
