/*
 * Turns a repository TripReport into a TripReportDisplay whose text and flags are filled in, so
 * the trip card can read the name and date without null checks. The secondary constructor does the
 * mapping and supplies defaults, and previewData builds a fixed sample for previews.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.repositoriesimpl.models.toList
import java.util.Date

/**
 * Fields with no sensible default stay nullable, while name, dateDisplay, the boolean flags and
 * userIds always hold a value.
 */
data class TripReportDisplay(
    val id: Long,
    val key: String?,
    val name: String,
    val imageUrl: String?,
    val startDate: Date?,
    val endDate: Date?,
    val dateDisplay: String,
    val isProposal: Boolean,
    val isApproved: Boolean,
    val hasUnseenItems: Boolean,
    val tripUserId: Long?,
    val currentTripUserIsCollaborator: Boolean,
    val hostId: Long?,
    val shareableTripUrl: String?,
    val statusId: Long?,
    val lastEventAt: Date?,
    val isArchived: Boolean,
    val userIds: List<Long>,
) {
    /**
     * A null id throws NullPointerException through !!. A null name becomes "(No Name)", a null
     * dateDisplay becomes "No Date Set", a null isArchived counts as false, and a null userIds
     * becomes an empty list. For example, name = null and userIds = null give the name "(No Name)"
     * and userIds []. Note that hasUnseenEvents maps to hasUnseenItems and currentTripUserId maps
     * to tripUserId.
     */
    constructor(tripReport: TripReport): this(
        id = tripReport.id!!,
        key = tripReport.tripKey,
        name = tripReport.name ?: "(No Name)",
        imageUrl = tripReport.imageUrl,
        startDate = tripReport.dateStart,
        endDate = tripReport.dateEnd,
        dateDisplay = tripReport.dateDisplay ?: "No Date Set",
        isProposal = tripReport.isProposal,
        isApproved = tripReport.isApproved,
        hasUnseenItems = tripReport.hasUnseenEvents,
        tripUserId = tripReport.currentTripUserId,
        currentTripUserIsCollaborator = tripReport.currentTripUserIsCollaborator,
        hostId = tripReport.hostId,
        shareableTripUrl = tripReport.shareableTripUrl,
        statusId = tripReport.statusId,
        lastEventAt = tripReport.lastEventAt,
        isArchived = tripReport.isArchived ?: false,
        userIds = tripReport.userIds?.toList() ?: emptyList()
    )

    companion object {
        // startDate and endDate take the current time, while dateDisplay is fixed text, so the
        // card shows the same date line whenever the preview is rendered.
        fun previewData(): TripReportDisplay =
            TripReportDisplay(
                id = 1,
                key = null,
                name = "Trip To Greece",
                imageUrl = "https://cdn.example/img/preview-trip.jpg",
                startDate = Date(),
                endDate = Date(),
                dateDisplay = "Oct 23 - 24, 2023",
                isProposal = true,
                isApproved = false,
                hasUnseenItems = true,
                tripUserId = null,
                currentTripUserIsCollaborator = false,
                hostId = 1,
                shareableTripUrl = null,
                statusId = null,
                lastEventAt = null,
                isArchived = false,
                userIds = emptyList()
            )
    }
}
