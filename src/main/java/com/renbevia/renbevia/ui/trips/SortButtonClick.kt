/*
 * Turns a parameterless sort button click into a SortButtonTapped event for handleEvent.
 */
package com.renbevia.renbevia.ui.trips

internal class SortButtonClick(
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : () -> Unit {
    override fun invoke() = handleEvent(TripReportsViewModel.Event.SortButtonTapped)
}
