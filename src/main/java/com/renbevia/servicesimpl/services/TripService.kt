/*
 * Declares the trip operations behind the screens: two blocking startup lookups, and Rx
 * Observables for reading, monitoring, refreshing, joining and sharing trips, trip reports and
 * trip users. Monitors with a nullable item type may emit null for an absent entity. Most
 * refreshes emit only Unit, and the link getters emit a String.
 */
package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.repositoriesimpl.models.TripReportProStatus
import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripInfo
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.models.ResponseMetadata
import com.renbevia.travefycommon.params.TripReportArchivedStatus
import com.renbevia.travefycommon.params.TripReportDateFilter
import com.renbevia.travefycommon.params.TripReportSortOrder
import com.renbevia.travefycommon.params.TripReportTypeFilter

import rx.Observable

interface TripService {
    /**
     * Synchronous and meant only for startup: the report of the user's recently viewed trip with
     * the id of the user's trip user on it, or null when there is none.
     */
    fun appStartupOnlyGetBestTripReport(userId: Long): Pair<TripReport, Long>?

    /**
     * Synchronous and meant only for startup: the stored trip opened with this key, or null.
     */
    fun appStartupOnlyGetBestTripKeyTrip(tripKey: String): Trip?

    /**
     * The stored trip, or the network's when it is not stored yet.
     */
    fun getTrip(authorization: TripAuthorization): Observable<Trip>

    /**
     * Takes the authorization and a separate tripId, and hands back no trip data, only Unit.
     */
    fun refreshTrip(
        authorization: TripAuthorization,
        tripId: Long,
    ): Observable<Unit>

    /**
     * Emits null when no trip matches the id.
     */
    fun monitorTripAsync(tripId: Long): Observable<Trip?>

    /**
     * Its nullable item type allows null, as monitorTripAsync emits for a missing trip.
     */
    fun monitorTripReportAsync(id: Long): Observable<TripReport?>

    /**
     * Emits the stored trip reports on each change.
     */
    fun monitorTripReports(userId: Long): Observable<List<TripReport>>

    /**
     * Fetches the first page of the user's trip reports into the store.
     */
    fun refreshTripReports(authorization: UserAuthorizable): Observable<Unit>

    /**
     * Fetches the page at skip of the user's trip reports matching the search and the filters into
     * the store.
     */
    fun refreshTripReportSearchResults(
        authorization: UserAuthorizable,
        skip: Int,
        search: String?,
        sortBy: TripReportSortOrder?,
        isAscending: Boolean?,
        isCurrentUserItemsOnly: Boolean?,
        ownerFilters: List<Long>?,
        statusFilters: List<Long>?,
        archivedStatusFilters: List<TripReportArchivedStatus>?,
        dateFilters: List<TripReportDateFilter>?,
        typeFilters: List<TripReportTypeFilter>?,
    ): Observable<ResponseMetadata>

    /**
     * Takes no arguments, so the list is not scoped by user or trip through this call.
     */
    fun monitorTripReportProStatuses(): Observable<List<TripReportProStatus>>

    /**
     * Returns only Unit and hands back no statuses itself.
     */
    fun refreshTripReportProStatuses(authorization: UserAuthorizable): Observable<Unit>

    /**
     * The item is nullable, while monitorTripUsers always emits a non-null list.
     */
    fun monitorTripUser(tripUserId: Long): Observable<TripUser?>

    fun monitorTripUsers(tripId: Long): Observable<List<TripUser>>

    /**
     * The user's trip user on the trip, or null when the user is not on it.
     */
    fun getTripUserAsync(
        tripId: Long,
        userId: Long,
    ): Observable<TripUser?>

    /**
     * Takes the same pair of ids as getTripUserAsync, but its item is only the nullable id.
     */
    fun getTripUserIdAsync(
        tripId: Long,
        userId: Long,
    ): Observable<Long?>

    /**
     * Answers for a key and an email, with no user id or authorization.
     */
    fun canJoinTrip(
        tripKey: String,
        email: String,
    ): Observable<Boolean>

    /**
     * Joins by trip key, while AuthenticationServiceImpl joins a sign-in's key through the trip
     * repository directly.
     */
    fun joinTrip(
        tripKey: String,
        userId: Long,
    ): Observable<TripInfo>

    /**
     * Joins by trip id rather than by key, with the same TripInfo result as joinTrip.
     */
    fun joinProTeamTrip(
        tripId: Long,
        userId: Long,
    ): Observable<TripInfo>

    /**
     * Records the trip as the user's recently viewed one; a null trip id clears it. Without a user
     * there is nothing to record and it just completes.
     */
    fun setCurrentTripId(
        userId: Long?,
        tripId: Long?,
    ): Observable<Unit>

    /**
     * Changes only the notifications flag, and the trip user is named both by tripUserId and by
     * the authorization.
     */
    fun updateTripUser(
        tripUserId: Long,
        areNotificationsDisabled: Boolean,
        tripUserAuthorization: TripUserAuthorization,
    ): Observable<Unit>

    /**
     * Every invite field is a non-null String, customMessage included.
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
     * Keyed by trip id alone, with no authorization, and returns only Unit.
     */
    fun updateKeepDownloadedPreference(
        keepDownloaded: Boolean,
        tripId: Long,
    ): Observable<Unit>

    /**
     * The trip's open invite code, when the trip has one.
     */
    fun getInviteLink(tripId: Long): Observable<String>

    /**
     * The stored report's shareable url, when it has one.
     */
    fun getShareableLink(tripId: Long): Observable<String>

    /**
     * Unlike the other link getters, this one takes a trip user authorization instead of a trip
     * id.
     */
    fun getPdfLink(authorization: TripUserAuthorization): Observable<String>

    /**
     * The stored trip's edit url, when it has one.
     */
    fun getEditUrlPath(tripId: Long): Observable<String>
}
