/*
 * Renders the trip reports screen from a view-model State and an event callback, with behaviour
 * that varies by AppFlavor. TripReports creates the sort and filter bottom-sheet states and passes
 * them, along with state and handleEvent, into TripReportsScaffoldContent inside a themed
 * Scaffold. TripReportSearchModifierButton draws an outlined icon-and-label button whose content
 * colour depends on the flavor. The previews render the screen with sample reports, and with null
 * cached reports for three flavors.
 */
package com.renbevia.renbevia.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.renbevia.renbevia.ui.components.DevicePreviews
import com.renbevia.renbevia.ui.theme.RenbeviaTheme
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.isPro

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TripReports(
    handleEvent: (TripReportsViewModel.Event) -> Unit,
    state: TripReportsViewModel.State,
    appFlavor: AppFlavor,
) {
    // The sort sheet keeps the partially expanded state available.
    val modalSortBottomSheetState: SheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = false)

    // When appFlavor.isPro is true, the filter sheet skips partial expansion and opens straight to
    // expanded.
    val modalFilterBottomSheetState =
        rememberModalBottomSheetState(skipPartiallyExpanded = appFlavor.isPro)

    RenbeviaTheme {
        Scaffold(
            content = { innerPadding ->
                Column(modifier = Modifier.padding(innerPadding)) {
                    // The content sits inside a Column padded by innerPadding, so it stays out of
                    // any area the Scaffold reserves.
                    TripReportsScaffoldContent(
                        state = state,
                        handleEvent = handleEvent,
                        modalSortBottomSheetState = modalSortBottomSheetState,
                        modalFilterBottomSheetState = modalFilterBottomSheetState,
                        appFlavor = appFlavor,
                    )
                }
            },
        )
    }
}

@Composable
fun TripReportSearchModifierButton(
    iconResourceId: Int,
    name: String,
    appFlavor: AppFlavor,
    onClick: () -> Unit,
) {
    // Pro flavor uses its own accent color for the button content
    val contentColor = if (appFlavor.isPro) {
        MaterialTheme.colorScheme.tertiary
    } else {
        MaterialTheme.colorScheme.primary
    }
    // The container uses the background colour, so only the outline, icon and label carry the
    // accent colour.
    OutlinedButton(
        onClick = onClick,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = MaterialTheme.colorScheme.background,
            contentColor = contentColor,
        ),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has no content description; the Text label carries the button's name.
            Icon(painter = painterResource(iconResourceId), contentDescription = null)
            Text(name)
        }
    }
}

@DevicePreviews
@Composable
fun TripReportsPreview() {
    // The same preview item appears twice to give a two-item list, and it fills both the cached
    // and the filtered-sorted lists, so they hold the same two items.
    val tripReports = listOf(
        TripReportDisplay.previewData(),
        TripReportDisplay.previewData(),
    )
    TripReports(
        handleEvent = {},
        state = TripReportsViewModel.State(
            cachedTripReports = tripReports,
            filteredSortedCachedTripReports = tripReports,
        ),
        appFlavor = AppFlavor.RENBEVIA_PRO,
    )
}

/**
 * The blank previews pass cachedTripReports as null, rendering the screen with no cached reports
 * for each of the three flavors.
 */
@DevicePreviews
@Composable
fun TripReportsProBlankPreview() = TripReports(
    handleEvent = {},
    state = TripReportsViewModel.State(cachedTripReports = null),
    appFlavor = AppFlavor.RENBEVIA_PRO,
)

@DevicePreviews
@Composable
fun TripReportsTripPlansBlankPreview() = TripReports(
    handleEvent = {},
    state = TripReportsViewModel.State(cachedTripReports = null),
    appFlavor = AppFlavor.RENBEVIA_TRIP_PLANS,
)

@DevicePreviews
@Composable
fun TripReportsWhiteLabelBlankPreview() = TripReports(
    handleEvent = {},
    state = TripReportsViewModel.State(cachedTripReports = null),
    appFlavor = AppFlavor.EXPEDITION_PARTNERS_TRIP_PLANS,
)
