/*
 * Flattens a TripReport and the optional current User into display values for one trip row; each
 * property defaults to a value read or derived from the report, so callers usually pass just those
 * two arguments.
 */
package com.renbevia.renbevia.trips

import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.models.imageUrlOrDefault
import com.renbevia.repositoriesimpl.models.toList
import java.util.Date

/**
 * id must be non-null or construction throws; with a null user, canJoinTrip is false and
 * otherUserIds keeps every id, while canEditTrip is still true when hostId is also null, since
 * null == null.
 */
class TripReportDisplay (
        tripReport: TripReport,
        user: User?,
        val id: Long = tripReport.id!!,
        val name: String? = tripReport.name,
        val lastActivity: Date? = tripReport.lastEventAt,
        val imageUrl: String = tripReport.imageUrlOrDefault,
        val dateEnd: Date? = tripReport.dateEnd,
        val dateStart: Date? = tripReport.dateStart,
        val isCanceled: Boolean = tripReport.isCanceled ?: false,
        val isArchived: Boolean = tripReport.isArchived ?: false,
        val hasUnseenEvents: Boolean = tripReport.hasUnseenEvents,
        val currentTripUserId: Long? = tripReport.currentTripUserId,
        val hostId: Long? = tripReport.hostId,
        val canEditTrip: Boolean = tripReport.hostId == user?.id
                || tripReport.currentTripUserIsCollaborator
                || tripReport.currentTripUserIsTravelAdvisor,
        val canJoinTrip: Boolean = tripReport.hostId != user?.id
                && tripReport.currentTripUserId == null
                && user?.permissions?.canJoinTeamTrips ?: false,
        val otherUserIds: List<Long> = tripReport.userIds?.toList()?.filter { it != user?.id } ?: emptyList(),
        val tripKey: String? = tripReport.tripKey
)
