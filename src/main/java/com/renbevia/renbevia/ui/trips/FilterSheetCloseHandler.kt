/*
 * Turns a parameterless close callback into a FilterSheetClosed event for handleEvent.
 */
package com.renbevia.renbevia.ui.trips

internal class FilterSheetCloseHandler(
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : () -> Unit {

    override fun invoke() = handleEvent(TripReportsViewModel.Event.FilterSheetClosed)
}
