package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.TripReportProStatus
import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.repositoriesimpl.repositories.implementations.SourcedData
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripInfo
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorizable

import h9.e_2

import o8.J_2

/**
 * Trip access combining startup-only synchronous lookups with observable, authorized operations.
 */
interface TripRepository {
    /**
     * Synchronous and meant only for app startup, it returns null when no trip matches the name.
     */
    fun appStartupOnlyGetBestTripKeyTrip(tripName: String): Trip?

    fun getTrip(authorization: TripAuthorization): e_2<SourcedData<Trip?>>

    /**
     * Unlike getTrip, the wrapped trip here is non-null.
     */
    fun getTripById(tripId: Long): e_2<SourcedData<Trip>>

    fun getPdfLink(authorization: TripUserAuthorization): e_2<String?>

    fun refreshTrip(
        authorization: TripAuthorization,
        tripName: String
    ): e_2<J_2>

    fun monitorTripAsync(tripId: Long): e_2<Trip?>

    fun monitorTripUser(tripUserId: Long): e_2<TripUser?>

    fun monitorTripUsers(tripId: Long): e_2<List<TripUser>>

    /**
     * Takes an already salted password rather than plain text.
     */
    fun canJoinTrip(
        tripName: String,
        saltedPassword: String
    ): e_2<Boolean>

    fun joinTrip(
        tripName: String,
        userId: Long
    ): e_2<TripInfo>

    fun joinProTeamTrip(
        tripId: Long,
        userId: Long
    ): e_2<TripInfo>

    /**
     * Sets whether the target trip user is an admin, and it is authorized as the calling trip
     * user.
     */
    fun updateTripUser(
        tripUserId: Long,
        isAdmin: Boolean,
        authorization: TripUserAuthorization
    ): e_2<J_2>

    fun inviteToApp(
        authorization: TripUserAuthorization,
        email: String,
        firstName: String,
        lastName: String,
        canEdit: Boolean,
        message: String,
    ): e_2<J_2>

    /**
     * The keep-downloaded flag is stored per trip.
     */
    fun updateKeepDownloadedPreference(keepDownloaded: Boolean, tripId: Long): e_2<J_2>

    fun refreshTripReportProStatuses(authorization: UserAuthorizable): e_2<J_2>

    fun monitorTripReportProStatuses(): e_2<List<TripReportProStatus>>
}
