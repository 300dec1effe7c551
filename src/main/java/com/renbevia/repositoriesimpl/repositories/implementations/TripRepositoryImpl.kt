/*
 * Keeps trips, trip members and trip report statuses in Realm, reading through the main-thread
 * MainRealm and writing network results on background threads. Each network method first gets user
 * tokens from HttpClient and calls a tripRoutes endpoint. In its map step it opens a default Realm
 * instance, merges the response into rows found by primary key or newly created, and closes the
 * instance. getTrip chooses a lookup by authorization subtype and gives loadDbOrNetwork a refresh
 * lambda that calls refreshTrip. The companion parsers hold the find-or-create-then-merge logic
 * that the refresh methods share.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.getTripIdentifier
import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.extensions.findByTripKey
import com.renbevia.repositoriesimpl.extensions.findByTripKeyAsync
import com.renbevia.repositoriesimpl.extensions.monitorAsync
import com.renbevia.repositoriesimpl.extensions.monitorSingleAsync
import com.renbevia.repositoriesimpl.extensions.waitByTripKey
import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.repositoriesimpl.models.TripReportProStatus
import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.models.mergeWithNetwork
import com.renbevia.repositoriesimpl.repositories.TripRepository
import com.renbevia.repositoriesimpl.routes.EmailInvite
import com.renbevia.repositoriesimpl.routes.InviteParams
import com.renbevia.repositoriesimpl.routes.JoinProTeamTripParams
import com.renbevia.repositoriesimpl.routes.TripResponse
import com.renbevia.repositoriesimpl.routes.UpdateTripMemberParams
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripInfo
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.failOnBackgroundThread
import com.renbevia.travefycommon.failOnMainThread
import com.renbevia.travefycommon.unwrap
import com.renbevia.travefycommon.extensions.asVoid
import com.renbevia.travefycommon.extensions.filterOutNulls
import io.realm.Realm
import rx.Observable

/**
 * Binds the base repository to Trip and hands it the REST client whose tripRoutes every network
 * call here goes through.
 */
internal class TripRepositoryImpl(httpClient: RestHttpClient) : BaseRepositoryImpl<Trip>(Trip::class, httpClient), TripRepository {

    override fun appStartupOnlyGetBestTripKeyTrip(tripKey: String): Trip? {
        // This is a synchronous read on the main Realm, hence the main-thread check; the result is
        // nullable.
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        return MainRealm.realm.findByTripKey(tripKey, true).unwrap().unwrapped
    }

    override fun canJoinTrip(tripKey: String, username: String): Observable<Boolean> {
        // A response lacking canJoin or its success flag is reported as false rather than as an
        // error.
        return httpClient.tripRoutes.canJoinTrip(tripKey, username).map { it.canJoin?.success ?: false }
    }

    override fun getPdfLink(authorization: TripUserAuthorization): Observable<String?> {
        // Tokens are fetched first and passed to the export route; pdfPath is asserted non-null,
        // so a response without it ends the stream with an error.
        return HttpClient.userTokensForRequest().flatMap { tokens ->
            httpClient.tripRoutes.exportToPdf(authorization.tripId, tokens.renbeviaAuthToken, tokens.cognitoToken).map { it.pdfPath!! }
        }
    }

    override fun getTrip(authorization: TripAuthorization): Observable<SourcedData<Trip>> {
        // User authorization loads by numeric tripId and refreshes with that id as the identifier
        // string, while key authorization goes to the private overload that looks up by trip key.
        // Any other subtype throws when getTrip is called, before an Observable exists.
        return when (authorization) {
            is TripUserAuthorization -> loadDbOrNetwork(authorization.tripId, { refreshTrip(authorization, authorization.tripId.toString()) }, FetchType.FIRST_SOURCE)
            is TripKeyAuthorization -> getTrip(authorization.tripKey, authorization)
            else -> throw IllegalStateException("Must use a subclass of TripAuthorization in getTrip")
        }
    }

    override fun getTripById(id: Long): Observable<SourcedData<Trip>> {
        TODO("Not yet implemented")
    }

    override fun inviteToApp(authorization: TripUserAuthorization, firstName: String, lastName: String, email: String, ccOnInvite: Boolean, customMessage: String): Observable<Unit> {
        // The invite body nests name and email in EmailInvite, and asVoid drops the server
        // response so subscribers receive only Unit.
        return HttpClient.userTokensForRequest().flatMap { tokens ->
            httpClient.tripRoutes.inviteToApp(authorization.tripId, tokens.renbeviaAuthToken, tokens.cognitoToken, InviteParams(EmailInvite(email, firstName, lastName), ccOnInvite, customMessage)).asVoid()
        }
    }

    override fun joinProTeamTrip(tripId: Long, otherId: Long): Observable<TripInfo> {
        return HttpClient.userTokensForRequest().flatMap { tokens ->
            httpClient.tripRoutes.joinProTeamTrip(tokens.renbeviaAuthToken, tokens.cognitoToken, JoinProTeamTripParams(tripId)).map { getTripResponse ->
                failOnMainThread("All writes must be done on a background thread")
                // use closes the Realm instance once the map step returns; TripInfo is built from
                // the response tripUser, with tripId and id asserted non-null.
                Realm.getDefaultInstance().use { realm ->
                    var tripInfo: TripInfo? = null
                    realm.executeTransaction {
                        getTripResponse.tripUser?.let {
                            tripInfo = TripInfo(it.tripId!!, it.id!!)
                        }
                    }
                    tripInfo!!
                }
            }.filterOutNulls()
        }
    }

    override fun joinTrip(tripKey: String, otherId: Long): Observable<TripInfo> {
        return HttpClient.userTokensForRequest().flatMap { tokens ->
            httpClient.tripRoutes.joinTrip(tripKey, tokens.renbeviaAuthToken, tokens.cognitoToken).map { getTripResponse ->
                failOnMainThread("All writes must be done on a background thread")
                Realm.getDefaultInstance().use { realm ->
                    var tripInfo: TripInfo? = null
                    realm.executeTransaction {
                        getTripResponse.tripUser?.let { _tripUser ->
                            realm.findByTripKey(tripKey)

                            // The TripUser is found by the response id or created, then merged, so
                            // joining again updates the stored member instead of adding a second
                            // one.
                            val tripUser = realm.findById(TripUser::class, _tripUser.id!!)?.apply { mergeWithNetwork(_tripUser, realm) }
                                    ?: realm.createObjectWithPrimaryKey(TripUser::class).apply { mergeWithNetwork(_tripUser, realm) }

                            // TripInfo is read from the stored row after the merge, not directly
                            // from the response.
                            tripInfo = TripInfo(tripUser.tripId!!, tripUser.id!!)
                        }
                    }
                    tripInfo!!
                }
            }.filterOutNulls()
        }
    }

    override fun monitorTripAsync(id: Long): Observable<Trip?> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        // Realm instances are confined to the thread that opened them, which is why each monitor
        // method checks that it runs on the main thread before querying MainRealm.
        return MainRealm.realm.where().equalTo("id", id).monitorSingleAsync()
    }

    override fun monitorTripReportProStatuses(): Observable<List<TripReportProStatus>> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        // Only statuses whose isActive field is true are emitted.
        return MainRealm.realm.where(TripReportProStatus::class.java).equalTo("isActive", true).monitorAsync()
    }

    override fun monitorTripUser(id: Long): Observable<TripUser?> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        return MainRealm.realm.where(TripUser::class.java).equalTo("id", id).monitorSingleAsync()
    }

    override fun monitorTripUsers(tripId: Long): Observable<List<TripUser>> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        // Matches every member of one trip on the tripId field rather than on the primary key.
        return MainRealm.realm.where(TripUser::class.java).equalTo("tripId", tripId).monitorAsync()
    }

    override fun refreshTrip(authorization: TripAuthorization, tripIdentifier: String): Observable<Unit> {
        return HttpClient.optionalUserTokensForRequest().flatMap { tokens ->
            when {
                // When the authorization needs tokens that are absent, the refresh completes
                // without emitting and makes no network call.
                isMissingTokenForTripAuthorizedRequest(authorization, tokens.renbeviaAuthToken, tokens.cognitoToken) -> Observable.empty()
                else -> {
                    // The route receives both the identifier derived from the authorization and
                    // the caller's tripIdentifier string.
                    httpClient.tripRoutes.getTrip(authorization.getTripIdentifier(), tokens.renbeviaAuthToken, tokens.cognitoToken, tripIdentifier).map { response ->
                        failOnMainThread("All writes must be done on a background thread")
                        Realm.getDefaultInstance().use {
                            it.executeTransaction {
                                parseTripData(response, it).apply {
                                    // The key from a key-based authorization is set on the parsed
                                    // Trip inside the same transaction, so the stored trip carries
                                    // the key it was opened with.
                                    if (authorization is TripKeyAuthorization) tripKey = authorization.tripKey
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun refreshTripReportProStatuses(authorization: UserAuthorizable): Observable<Unit> {
        return HttpClient.userTokensForRequest().flatMap { tokens ->
            httpClient.tripRoutes.getTripReportProStatuses(tokens.renbeviaAuthToken, tokens.cognitoToken).map { getTripReportProStatuses ->
                failOnMainThread("All writes must be done on a background thread")
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        // require rejects a response with no status list; otherwise each status is
                        // merged or created one at a time in a single transaction.
                        getTripReportProStatuses.tripReportProStatuses.unwrap().require { "tripReportProStatuses not found in getTripReportProStatuses json" }.forEach {
                            parseTripReportProStatus(it, realm)
                        }
                    }
                }
            }
        }
    }

    override fun updateKeepDownloadedPreference(keepDownloaded: Boolean, tripId: Long): Observable<Unit> {
        // executeTransactionAsync needs a thread with a Looper, hence the main-thread check. The
        // Realm opened below is closed in both the success and the error callback.
        failOnBackgroundThread("Async writes must be called from the main thread")

        return Observable.create { subscriber ->
            val realm = Realm.getDefaultInstance()

            realm.executeTransactionAsync(
                    { r ->
                        val trips = r.where().equalTo("id", tripId).findAll()
                        // Applies the flag to every row the id query returns.
                        for (trip in trips) {
                            trip.keepDownloaded = keepDownloaded
                        }
                        subscriber.onNext(Unit)
                    }, {
                // Completion is signalled only once the async transaction has committed.
                subscriber.onCompleted()
                realm.close()
            }, { error ->
                subscriber.onError(error)
                realm.close()
            }
            )
        }
    }

    override fun updateTripUser(tripUserId: Long, areNotificationsDisabled: Boolean, authorization: TripUserAuthorization): Observable<Unit> {
        return HttpClient.optionalUserTokensForRequest().flatMap { tokens ->
            httpClient.tripRoutes.updateTripMember(authorization.tripId, tokens.renbeviaAuthToken, tokens.cognitoToken, authorization.tripUserId, UpdateTripMemberParams(areNotificationsDisabled)).map { createTripUserResponse ->
                failOnMainThread("All writes must be done on a background thread")
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        // The response tripUser id is asserted non-null; the stored TripUser is
                        // merged if present, otherwise created and then merged.
                        realm.findById(TripUser::class, createTripUserResponse.tripUser?.id!!)?.mergeWithNetwork(createTripUserResponse.tripUser!!, realm)
                                ?: realm.createObjectWithPrimaryKey(TripUser::class).mergeWithNetwork(createTripUserResponse.tripUser!!, realm)
                    }
                }
            }.asVoid()
        }
    }

    private fun getTrip(tripKey: String, authorization: TripAuthorization): Observable<SourcedData<Trip>> {
        // Gives loadDbOrNetwork the key, an async main-Realm lookup with null results dropped, a
        // lookup that waits for the key to appear, and the network refresh.
        return loadDbOrNetwork(
                tripKey,
                {
                    failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
                    MainRealm.realm.findByTripKeyAsync(tripKey).filterOutNulls()
                },
                {
                    failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
                    MainRealm.realm.waitByTripKey(tripKey)
                },
                { refreshTrip(authorization, tripKey) }, FetchType.FIRST_SOURCE
        )
    }

    companion object {
        /**
         * Requires trip, its id and users in the response. An existing Trip is merged in place.
         * Otherwise a TripReport with the same id must already be stored, and the new Trip is
         * linked to it in both directions. Example: a first load of trip 42 with TripReport 42
         * stored creates Trip 42 pointing at that report; with no such report it throws.
         */
        internal fun parseTripData(tripResponse: TripResponse, realm: Realm): Trip {
            val unwrappedTrip = tripResponse.trip.unwrap().require { "trip not found in getTrip json" }
            val tripId = tripResponse.trip?.id.unwrap().require { "tripId not found in getTrip json" }
            val users = tripResponse.users.unwrap().require { "users not found in getTrip json" }

            val trip: Trip = realm.findById(Trip::class, tripId)?.apply { mergeWithNetwork(unwrappedTrip, realm) }
                    ?: (realm.findById(TripReport::class, tripId).unwrap().unwrapped
                            ?: throw IllegalStateException("Couldn't find TripReport for getTrip")).let { tripReport ->
                        realm.createObjectWithPrimaryKey(Trip::class).apply {
                            mergeWithNetwork(unwrappedTrip, realm)
                            this.tripReport = tripReport
                            tripReport.trip = this
                            // Runs after mergeWithNetwork, so the report receives the tripKey just
                            // merged from the network.
                            this.tripReport?.tripKey = this.tripKey
                        }
                    }

            // Users are upserted by id in the same way as the trip.
            for (user in users) {
                realm.findById(User::class, user.id!!)?.mergeWithNetwork(user, realm)
                        ?: realm.createObjectWithPrimaryKey(User::class).mergeWithNetwork(user, realm)
            }

            // The returned Trip is a managed object, usable only while the caller's realm stays
            // open.
            return trip
        }

        /**
         * Upserts one status by its id, which is asserted non-null, and returns the managed row.
         */
        internal fun parseTripReportProStatus(networkTripReportProStatus: TripReportProStatus, realm: Realm): TripReportProStatus {
            return realm.findById(TripReportProStatus::class, networkTripReportProStatus.id!!)?.apply {
                mergeWithNetwork(networkTripReportProStatus, realm)
            } ?: realm.createObjectWithPrimaryKey(TripReportProStatus::class).apply {
                mergeWithNetwork(networkTripReportProStatus, realm)
            }
        }
    }
}
