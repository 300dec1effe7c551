/*
 * Draws one trip report row and picks the row layout by app flavor. The row is clickable, so a tap
 * sends TripReportClicked for that item. Each composition builds a new TripReportClickHandler per
 * item, which binds the event to the row's own report.
 */
package com.renbevia.renbevia.ui.trips

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.renbevia.travefycommon.AppFlavor

internal class TripReportListItem(
    private val appFlavor: AppFlavor,
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : @Composable (TripReportDisplay, Int) -> Unit {
    @Composable
    override fun invoke(item: TripReportDisplay, index: Int) {
        // Padding comes before clickable, so the 5dp vertical and 20dp horizontal margins sit
        // outside the tappable area.
        val modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 5.dp,
                horizontal = 20.dp,
            )
            .clickable(
                onClick = TripReportClickHandler(
                    handleEvent = handleEvent,
                    tripReport = item,
                ),
            )
        // Only RENBEVIA_PRO uses ProTripReport; every other flavor falls through to
        // TripPlansTripReport.
        when (appFlavor) {
            AppFlavor.RENBEVIA_PRO -> {
                ProTripReport(
                    tripReport = item,
                    modifier = modifier,
                )
            }
            else -> {
                TripPlansTripReport(
                    tripReport = item,
                    modifier = modifier,
                )
            }
        }
    }
}
