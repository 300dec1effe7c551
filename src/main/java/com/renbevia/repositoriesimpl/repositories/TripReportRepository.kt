package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.models.ResponseMetadata
import com.renbevia.travefycommon.params.TripReportArchivedStatus
import com.renbevia.travefycommon.params.TripReportDateFilter
import com.renbevia.travefycommon.params.TripReportSortOrder
import com.renbevia.travefycommon.params.TripReportTypeFilter

import h9.e_2

import o8.J_2
import o8.s_2

interface TripReportRepository {

    /**
     * Synchronous startup-only lookup that returns the report paired with a nullable Long.
     */
    fun appStartupOnlyGetBestTripReport(tripId: Long): s_2<TripReport?, Long?>

    fun monitorTripReportAsync(tripReportId: Long): e_2<TripReport?>

    fun monitorTripReports(): e_2<List<TripReport>>

    fun refreshTripReport(authorization: TripUserAuthorization): e_2<J_2>

    /**
     * The page index selects which result page to fetch, and each null filter argument leaves that
     * criterion unset.
     */
    fun refreshTripReportSearchResults(
        authorization: UserAuthorizable,
        page: Int,
        searchText: String?,
        sortOrder: TripReportSortOrder,
        isAscending: Boolean?,
        isHiddenTagIncluded: Boolean?,
        tripIdsToFetch: List<Long>?,
        userIdsToFetch: List<Long>?,
        archivedFilter: List<TripReportArchivedStatus>?,
        dateRangeFilter: List<TripReportDateFilter>?,
        typeFilter: List<TripReportTypeFilter>?
    ): e_2<ResponseMetadata>
}
