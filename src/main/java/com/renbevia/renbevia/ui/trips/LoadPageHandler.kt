/*
 * Wraps a page number in a LoadPageInitiated event and forwards it to handleEvent.
 */
package com.renbevia.renbevia.ui.trips

internal class LoadPageHandler(
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : (Int) -> Unit {

    override fun invoke(page: Int) = handleEvent(TripReportsViewModel.Event.LoadPageInitiated(page))
}
