/*
 * Declares trip report access. A synchronous startup lookup returns a report with a Long, or null.
 * The Observable calls monitor one report or all reports. Refreshes take either a trip-user
 * authorization or a general UserAuthorizable with many optional search filters.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.models.ResponseMetadata
import com.renbevia.travefycommon.params.TripReportArchivedStatus
import com.renbevia.travefycommon.params.TripReportDateFilter
import com.renbevia.travefycommon.params.TripReportSortOrder
import com.renbevia.travefycommon.params.TripReportTypeFilter

import rx.Observable


interface TripReportRepository {

    /**
     * Synchronous and returns a nullable Pair, so the caller must handle no match.
     */
    fun appStartupOnlyGetBestTripReport(userId: Long): Pair<TripReport, Long>?

    fun monitorTripReportAsync(tripReportId: Long): Observable<TripReport?>

    /**
     * Takes no arguments, so the stream is not scoped by any id given here.
     */
    fun monitorTripReports(): Observable<List<TripReport>>

    fun refreshTripReport(authorization: TripUserAuthorization): Observable<Unit>

    /**
     * Every filter except page is nullable. The call emits ResponseMetadata rather than the
     * reports themselves.
     */
    fun refreshTripReportSearchResults(
        authorization: UserAuthorizable,
        page: Int,
        searchText: String?,
        sortOrder: TripReportSortOrder?,
        isAscending: Boolean?,
        isHiddenTagIncluded: Boolean?,
        tripIdsToFetch: List<Long>?,
        userIdsToFetch: List<Long>?,
        archivedFilter: List<TripReportArchivedStatus>?,
        dateRangeFilter: List<TripReportDateFilter>?,
        typeFilter: List<TripReportTypeFilter>?
    ): Observable<ResponseMetadata>
}
