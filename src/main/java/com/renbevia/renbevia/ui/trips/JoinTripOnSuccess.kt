/*
 * When joining a trip succeeds, builds a TripUserAuthorization from the stored userId and the
 * tripUserId and tripId in the returned TripInfo.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.travefycommon.TripInfo
import com.renbevia.travefycommon.TripUserAuthorization

internal class JoinTripOnSuccess(
    private val userId: Long,
    private val viewModel: TripReportsViewModel,
    private val tripReport: TripReportDisplay
) : (TripInfo) -> Unit {

    override fun invoke(it: TripInfo) {

        val authorization = TripUserAuthorization(
            userId = userId,
            tripUserId = it.tripUserId,
            tripId = it.tripId
        )

        // The view model then opens the trip by report id.
        viewModel.openTrip(
            tripReportId = tripReport.id,
            userId = userId,
            authorization = authorization,
        )
    }
}
