package com.renbevia.renbevia.ui.trips

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

/**
 * Sort sheet body marking the current option; taps go through SortChangeHandler.
 */
internal class SortSheetContent(
    private val state: TripReportsViewModel.State,
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : @Composable ColumnScope.() -> Unit {
    @Composable
    override fun ColumnScope.invoke() {
        TripReportSortSheet(
            selectedOption = state.selectedSortOption,
            onSortOptionTapped = SortChangeHandler(handleEvent),
        )
    }
}
