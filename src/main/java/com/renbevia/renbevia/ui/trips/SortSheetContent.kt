/*
 * Renders the sort sheet with the state's current sort option marked as selected. Each new choice
 * becomes a SortChanged event through SortChangeHandler.
 */
package com.renbevia.renbevia.ui.trips

import androidx.compose.runtime.Composable

internal class SortSheetContent(
    private val state: TripReportsViewModel.State,
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) {
    @Composable
    operator fun invoke() {
        TripReportSortSheet(
            selectedSortOption = state.selectedSortOption,
            onSelectSortOption = SortChangeHandler(handleEvent),
        )
    }
}
