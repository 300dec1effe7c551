/*
 * Declares trip operations. There is a synchronous startup lookup by trip key, SourcedData-wrapped
 * reads, monitors of trips and trip users, and join and invite flows. Settings updates and
 * pro-status refresh and monitoring are also declared. Authorization varies by call: some take
 * TripAuthorization, some TripUserAuthorization, some UserAuthorizable, and some none.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.TripReportProStatus
import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.repositoriesimpl.repositories.implementations.SourcedData
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripInfo
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorizable

import rx.Observable


interface TripRepository {
    /**
     * Synchronous and meant only for app startup, it returns null when no trip matches the key.
     */
    fun appStartupOnlyGetBestTripKeyTrip(tripKey: String): Trip?

    fun getTrip(authorization: TripAuthorization): Observable<SourcedData<Trip>>

    /**
     * Unlike getTrip, this takes only an id and no authorization; both wrap the trip in
     * SourcedData.
     */
    fun getTripById(tripId: Long): Observable<SourcedData<Trip>>

    /**
     * The emitted link is nullable.
     */
    fun getPdfLink(authorization: TripUserAuthorization): Observable<String?>

    /**
     * Keyed by a string identifier alongside the authorization rather than by a numeric id.
     */
    fun refreshTrip(
        authorization: TripAuthorization,
        tripIdentifier: String
    ): Observable<Unit>

    fun monitorTripAsync(tripId: Long): Observable<Trip?>

    fun monitorTripUser(tripUserId: Long): Observable<TripUser?>

    fun monitorTripUsers(tripId: Long): Observable<List<TripUser>>

    /**
     * Takes a trip key and a username, whereas joinTrip takes the key with a numeric user id.
     */
    fun canJoinTrip(
        tripKey: String,
        username: String
    ): Observable<Boolean>

    fun joinTrip(
        tripKey: String,
        userId: Long
    ): Observable<TripInfo>

    /**
     * Joins by numeric trip id rather than by key; like joinTrip it emits TripInfo.
     */
    fun joinProTeamTrip(
        tripId: Long,
        userId: Long
    ): Observable<TripInfo>

    /**
     * Sets whether the target trip user has notifications disabled, and it is authorized as the
     * calling trip user.
     */
    fun updateTripUser(
        tripUserId: Long,
        areNotificationsDisabled: Boolean,
        authorization: TripUserAuthorization
    ): Observable<Unit>

    /**
     * The email address and custom message are plain strings, and ccOnInvite is a separate flag.
     */
    fun inviteToApp(
        authorization: TripUserAuthorization,
        firstName: String,
        lastName: String,
        email: String,
        ccOnInvite: Boolean,
        customMessage: String,
    ): Observable<Unit>

    /**
     * Takes no authorization and is keyed only by trip id.
     */
    fun updateKeepDownloadedPreference(keepDownloaded: Boolean, tripId: Long): Observable<Unit>

    /**
     * Refreshes with a UserAuthorizable, while monitorTripReportProStatuses takes no arguments.
     */
    fun refreshTripReportProStatuses(authorization: UserAuthorizable): Observable<Unit>

    fun monitorTripReportProStatuses(): Observable<List<TripReportProStatus>>
}
