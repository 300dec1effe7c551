/*
 * Turns a parameterless refresh callback into a RefreshInitiated event for handleEvent.
 */
package com.renbevia.renbevia.ui.trips

internal class RefreshHandler(
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : () -> Unit {

    override fun invoke() = handleEvent(TripReportsViewModel.Event.RefreshInitiated)
}
