/*
 * Turns a parameterless click into a FilterTapped event sent to handleEvent.
 */
package com.renbevia.renbevia.ui.trips

internal class FilterButtonClick(
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : () -> Unit {
    override fun invoke() = handleEvent(TripReportsViewModel.Event.FilterTapped)
}
