/*
 * Renders two buttons from one state snapshot, first sort and then filter. Tapping them sends
 * SortButtonTapped or FilterTapped through handleEvent. Both buttons share the same app flavor.
 * The sort label is the display name of the selected sort option, and the filter label reflects
 * how many filters are applied.
 */
package com.renbevia.renbevia.ui.trips

import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.renbevia.renbevia.R
import com.renbevia.travefycommon.AppFlavor

@OptIn(ExperimentalLayoutApi::class)
internal class SortAndFilterButtons(
    private val state: TripReportsViewModel.State,
    private val appFlavor: AppFlavor,
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) {
    @Composable
    operator fun invoke() {
        TripReportSearchModifierButton(
            iconResourceId = R.drawable.ic_sort,
            name = stringResource(id = state.selectedSortOption.displayNameResourceId()),
            appFlavor = appFlavor,
            onClick = SortButtonClick(handleEvent),
        )

        // Holds the button's display text. With 3 filters applied, the active title is formatted
        // with 3; with a count of 0 or less, the plain title is used.
        val filterButtonTextResId =
            if (state.totalFiltersApplied > 0) {
                stringResource(
                    R.string.trip_reports_apply_filters_button_title_active,
                    state.totalFiltersApplied,
                )
            } else {
                stringResource(R.string.trip_reports_apply_filters_button_title)
            }

        TripReportSearchModifierButton(
            iconResourceId = R.drawable.ic_filter,
            name = filterButtonTextResId,
            appFlavor = appFlavor,
            onClick = FilterButtonClick(handleEvent),
        )
    }
}
