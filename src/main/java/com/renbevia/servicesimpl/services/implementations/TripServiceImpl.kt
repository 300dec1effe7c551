/*
 * Combines the trip, trip-report and user repositories into one trip service. Most calls forward
 * unchanged. The rest derive a single value from stored data by taking the first emission of a
 * monitor stream and mapping it, so they complete after one item instead of following later
 * changes. Where the derived value is null, takeIfNotNull drops it and the returned Observable
 * completes empty rather than emitting null. Report refreshing reuses the general search call with
 * fixed defaults.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.repositoriesimpl.repositories.TripReportRepository
import com.renbevia.repositoriesimpl.repositories.TripRepository
import com.renbevia.repositoriesimpl.repositories.UserRepository
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.extensions.asVoid
import com.renbevia.travefycommon.extensions.takeIfNotNull
import com.renbevia.travefycommon.models.ResponseMetadata
import com.renbevia.travefycommon.params.TripReportArchivedStatus
import com.renbevia.travefycommon.params.TripReportDateFilter
import com.renbevia.travefycommon.params.TripReportSortOrder
import com.renbevia.travefycommon.params.TripReportTypeFilter

import rx.Observable

class TripServiceImpl :
        BaseServiceImpl(),
        TripService {

    //region Properties

    private val tripRepo: TripRepository = RepositoryLocator.tripRepository
    private val tripReportRepo: TripReportRepository = RepositoryLocator.tripReportRepository
    /**
     * Used only to record the recently used trip.
     */
    private val userRepo: UserRepository = RepositoryLocator.userRepository

    //endregion

    //region TripService

    override fun appStartupOnlyGetBestTripReport(userId: Long) = tripReportRepo.appStartupOnlyGetBestTripReport(userId)

    override fun appStartupOnlyGetBestTripKeyTrip(tripKey: String) = tripRepo.appStartupOnlyGetBestTripKeyTrip(tripKey)

    /**
     * The repository's result carries the trip in its data; a result whose data is null yields no
     * item, only completion.
     */
    override fun getTrip(authorization: TripAuthorization): Observable<Trip> = tripRepo.getTrip(authorization).takeIfNotNull { it.data }

    // The trip route takes the trip's identifier as text, the id here.
    override fun refreshTrip(authorization: TripAuthorization, tripId: Long) = tripRepo.refreshTrip(authorization, tripId.toString())

    override fun monitorTripAsync(tripId: Long) = tripRepo.monitorTripAsync(tripId)

    override fun monitorTripReportAsync(id: Long) = tripReportRepo.monitorTripReportAsync(id)

    // The store holds the reports the server listed for the signed-in user.
    override fun monitorTripReports(userId: Long) = tripReportRepo.monitorTripReports()

    /**
     * asVoid turns each search response's metadata into Unit, so callers learn only that the
     * refresh emitted and finished.
     */
    override fun refreshTripReports(authorization: UserAuthorizable): Observable<Unit> {
        // First page, no search text and no filters, latest activity first.
        return tripReportRepo.refreshTripReportSearchResults(authorization, 0, null, TripReportSortOrder.LastEventAt, false,
                null, null, null, null, null, null).asVoid()
    }

    /**
     * skip is the paging offset. Every nullable argument is passed on unchanged, including null,
     * so its meaning is left to the repository.
     */
    override fun refreshTripReportSearchResults(
        authorization: UserAuthorizable, skip: Int, search: String?, sortBy: TripReportSortOrder?, isAscending: Boolean?,
        isCurrentUserItemsOnly: Boolean?, ownerFilters: List<Long>?, statusFilters: List<Long>?,
        archivedStatusFilters: List<TripReportArchivedStatus>?, dateFilters: List<TripReportDateFilter>?, typeFilters: List<TripReportTypeFilter>?,
    ): Observable<ResponseMetadata> = tripReportRepo.refreshTripReportSearchResults(authorization, skip, search, sortBy, isAscending,
            isCurrentUserItemsOnly, ownerFilters, statusFilters, archivedStatusFilters, dateFilters, typeFilters)

    override fun monitorTripReportProStatuses() = tripRepo.monitorTripReportProStatuses()

    override fun refreshTripReportProStatuses(authorization: UserAuthorizable) = tripRepo.refreshTripReportProStatuses(authorization)

    override fun monitorTripUser(tripUserId: Long) = tripRepo.monitorTripUser(tripUserId)

    override fun monitorTripUsers(tripId: Long) = tripRepo.monitorTripUsers(tripId)

    /**
     * Reads the trip's users once and picks the first whose userId matches, emitting null when
     * none does. For example, trip users with userIds 7 and 9 and a userId of 8 give null.
     */
    override fun getTripUserAsync(tripId: Long, userId: Long): Observable<TripUser?> =
            tripRepo.monitorTripUsers(tripId).take(1).map { tripUsers -> tripUsers.firstOrNull { it.userId == userId } }

    /**
     * Builds on getTripUserAsync, so it also reads once and emits null when no trip user matches.
     */
    override fun getTripUserIdAsync(tripId: Long, userId: Long): Observable<Long?> = getTripUserAsync(tripId, userId).map { it?.id }

    override fun canJoinTrip(tripKey: String, email: String) = tripRepo.canJoinTrip(tripKey, email)

    override fun joinTrip(tripKey: String, userId: Long) = tripRepo.joinTrip(tripKey, userId)

    override fun joinProTeamTrip(tripId: Long, userId: Long) = tripRepo.joinProTeamTrip(tripId, userId)

    /**
     * With no user id, nothing is stored and a single Unit is emitted. Otherwise the repository
     * records the trip id, which may itself be null.
     */
    override fun setCurrentTripId(userId: Long?, tripId: Long?): Observable<Unit> =
            userId?.let { userRepo.setRecentlyUsedTrip(tripId, it) } ?: Observable.just(Unit)

    override fun updateTripUser(tripUserId: Long, areNotificationsDisabled: Boolean, tripUserAuthorization: TripUserAuthorization) =
            tripRepo.updateTripUser(tripUserId, areNotificationsDisabled, tripUserAuthorization)

    override fun inviteToApp(authorization: TripUserAuthorization, firstName: String, lastName: String, email: String, ccOnInvite: Boolean, customMessage: String) =
            tripRepo.inviteToApp(authorization, firstName, lastName, email, ccOnInvite, customMessage)

    override fun updateKeepDownloadedPreference(keepDownloaded: Boolean, tripId: Long) =
            tripRepo.updateKeepDownloadedPreference(keepDownloaded, tripId)

    /**
     * Reads the stored trip once; if the trip or its open invite code is missing, the stream
     * completes without emitting.
     */
    override fun getInviteLink(tripId: Long): Observable<String> =
            tripRepo.monitorTripAsync(tripId).take(1).takeIfNotNull { it?.openInviteCode }

    /**
     * Looks up the trip report with the given id, read once; a missing report or shareable URL
     * completes without an item.
     */
    override fun getShareableLink(tripId: Long): Observable<String> =
            tripReportRepo.monitorTripReportAsync(tripId).take(1).takeIfNotNull { it?.shareableTripUrl }

    /**
     * A null link from the repository is dropped, leaving an empty completion.
     */
    override fun getPdfLink(authorization: TripUserAuthorization): Observable<String> = tripRepo.getPdfLink(authorization).takeIfNotNull { it }

    /**
     * Same one-shot read as getInviteLink, yielding the trip's edit URL path or nothing.
     */
    override fun getEditUrlPath(tripId: Long): Observable<String> =
            tripRepo.monitorTripAsync(tripId).take(1).takeIfNotNull { it?.editUrlPath }

    //endregion
}
