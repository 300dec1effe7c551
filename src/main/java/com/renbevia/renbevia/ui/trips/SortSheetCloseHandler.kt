package com.renbevia.renbevia.ui.trips

/**
 * Reports the sort sheet being dismissed.
 */
internal class SortSheetCloseHandler(
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : () -> Unit {

    override fun invoke() = handleEvent(TripReportsViewModel.Event.SortSheetClosed)
}
