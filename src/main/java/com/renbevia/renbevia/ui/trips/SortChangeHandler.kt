/*
 * Wraps a picked sort option in a SortChanged event and passes it to handleEvent.
 */
package com.renbevia.renbevia.ui.trips

internal class SortChangeHandler(
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : (TripReportSortOptionDisplay) -> Unit {

    override fun invoke(sortOption: TripReportSortOptionDisplay) = handleEvent(TripReportsViewModel.Event.SortChanged(sortOption))
}
