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


/**
 * Trip access combining startup-only synchronous lookups with observable, authorized operations.
 */
interface TripRepository {
    /**
     * Synchronous and meant only for app startup, it returns null when no trip matches the name.
     */
    fun appStartupOnlyGetBestTripKeyTrip(tripName: String): Trip?

    fun getTrip(authorization: TripAuthorization): Observable<SourcedData<Trip>>

    /**
     * Unlike getTrip, the wrapped trip here is non-null.
     */
    fun getTripById(tripId: Long): Observable<SourcedData<Trip>>

    fun getPdfLink(authorization: TripUserAuthorization): Observable<String?>

    fun refreshTrip(
        authorization: TripAuthorization,
        tripName: String
    ): Observable<Unit>

    fun monitorTripAsync(tripId: Long): Observable<Trip?>

    fun monitorTripUser(tripUserId: Long): Observable<TripUser?>

    fun monitorTripUsers(tripId: Long): Observable<List<TripUser>>

    /**
     * Takes an already salted password rather than plain text.
     */
    fun canJoinTrip(
        tripName: String,
        saltedPassword: String
    ): Observable<Boolean>

    fun joinTrip(
        tripName: String,
        userId: Long
    ): Observable<TripInfo>

    fun joinProTeamTrip(
        tripId: Long,
        userId: Long
    ): Observable<TripInfo>

    /**
     * Sets whether the target trip user is an admin, and it is authorized as the calling trip
     * user.
     */
    fun updateTripUser(
        tripUserId: Long,
        isAdmin: Boolean,
        authorization: TripUserAuthorization
    ): Observable<Unit>

    fun inviteToApp(
        authorization: TripUserAuthorization,
        email: String,
        firstName: String,
        lastName: String,
        canEdit: Boolean,
        message: String,
    ): Observable<Unit>

    /**
     * The keep-downloaded flag is stored per trip.
     */
    fun updateKeepDownloadedPreference(keepDownloaded: Boolean, tripId: Long): Observable<Unit>

    fun refreshTripReportProStatuses(authorization: UserAuthorizable): Observable<Unit>

    fun monitorTripReportProStatuses(): Observable<List<TripReportProStatus>>
}
