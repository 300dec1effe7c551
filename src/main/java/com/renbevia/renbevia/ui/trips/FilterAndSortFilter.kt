/*
 * Decides whether one trip stays in the list by running its checks in turn and returning false at
 * the first one it fails. The search check always runs, the owner, type, archived and status
 * checks run only in the pro flavor, and the date checks run last. A trip that fails no check is
 * kept.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.extensions.adjustAbsoluteDateToLocalTimeZone
import com.renbevia.travefycommon.extensions.isAfterCalendarDayToday
import com.renbevia.travefycommon.extensions.isBeforeCalendarDayToday
import com.renbevia.travefycommon.extensions.isCalendarDayToday
import com.renbevia.travefycommon.isPro
import com.renbevia.travefycommon.params.TripReportArchivedStatus
import com.renbevia.travefycommon.params.TripReportDateFilter
import com.renbevia.travefycommon.params.TripReportTypeFilter
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

internal class FilterAndSortFilter(
    private val searchQuery: String,
    private val isCurrentUserItemsOnlyFilter: Boolean,
    private val userId: Long?,
    private val typeFilters: Set<TripReportTypeFilter>,
    private val archivedStatusFilters: Set<TripReportArchivedStatus>,
    private val ownerFilters: Set<Long>,
    private val statusFilters: Set<Long>,
    private val dateFilters: Set<TripReportDateFilter>
) : (TripReportDisplay) -> Boolean {

    override fun invoke(it: TripReportDisplay): Boolean {

        // The search matches any part of the name, ignoring case, and an empty query matches every
        // trip.
        if (
            searchQuery.isNotEmpty() &&
            !it.name.contains(searchQuery, ignoreCase = true)
        ) {
            return false
        }

        if (appFlavor.isPro) {

            // A null userId turns this filter off. Otherwise a trip passes when the user is its
            // host or is listed in its userIds.
            if (
                isCurrentUserItemsOnlyFilter &&
                userId != null &&
                it.hostId != userId &&
                !it.userIds.contains(userId)
            ) {
                return false
            }

            // This check applies only when exactly one type is selected. For example, {Proposal}
            // keeps only proposals, and any other single value keeps only non-proposals.
            if (
                typeFilters.size == 1 &&
                it.isProposal !=
                (typeFilters.first() == TripReportTypeFilter.Proposal)
            ) {
                return false
            }

            // Like the type check, this applies only with exactly one status selected, and then
            // keeps only trips whose isArchived flag matches it.
            if (
                archivedStatusFilters.size == 1 &&
                it.isArchived !=
                (archivedStatusFilters.first() == TripReportArchivedStatus.Archived)
            ) {
                return false
            }

            // An empty owner set lets every host through; otherwise the trip's hostId must be in
            // the set.
            if (
                ownerFilters.isNotEmpty() &&
                !ownerFilters.contains(it.hostId)
            ) {
                return false
            }

            // An empty status set lets every status through; otherwise the trip's statusId must be
            // in it.
            if (
                statusFilters.isNotEmpty() &&
                !statusFilters.contains(it.statusId)
            ) {
                return false
            }
        }

        // Selecting every date option filters nothing, same as selecting none
        if (
            dateFilters.isNotEmpty() &&
            dateFilters.size != TripReportDateFilter.values().size
        ) {

            // Trips missing a start or end date only pass the NoDate option
            if (it.startDate == null || it.endDate == null) {
                return dateFilters.contains(TripReportDateFilter.NoDate)
            } else {

                // Each date goes into a UTC calendar and is shifted by
                // adjustAbsoluteDateToLocalTimeZone before it is compared with today's calendar
                // day.
                val startDateCalendar = Calendar.getInstance(
                    TimeZone.getTimeZone("UTC")
                ).apply {
                    time = it.startDate.clone() as Date
                    time = adjustAbsoluteDateToLocalTimeZone(time)
                }

                val endDateCalendar = Calendar.getInstance(
                    TimeZone.getTimeZone("UTC")
                ).apply {
                    time = it.endDate.clone() as Date
                    time = adjustAbsoluteDateToLocalTimeZone(time)
                }

                // Each of the three checks rejects a trip that falls in a bucket that is not
                // selected. For example, with {Upcoming}, a trip that ended yesterday fails here.
                if (
                    !dateFilters.contains(TripReportDateFilter.Past) &&
                    endDateCalendar.isBeforeCalendarDayToday()
                ) {
                    return false
                }

                if (
                    !dateFilters.contains(TripReportDateFilter.Upcoming) &&
                    startDateCalendar.isAfterCalendarDayToday()
                ) {
                    return false
                }

                // In progress means the trip starts today or earlier and ends today or later.
                if (
                    !dateFilters.contains(TripReportDateFilter.InProgress) &&
                    (
                        startDateCalendar.isCalendarDayToday() ||
                        startDateCalendar.isBeforeCalendarDayToday()
                    ) &&
                    (
                        endDateCalendar.isCalendarDayToday() ||
                        endDateCalendar.isAfterCalendarDayToday()
                    )
                ) {
                    return false
                }
            }
        }

        return true
    }
}
