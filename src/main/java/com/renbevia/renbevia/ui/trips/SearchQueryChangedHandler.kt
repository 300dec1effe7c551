/*
 * Forwards each search string it receives to handleEvent as a SearchQueryChanged event.
 */
package com.renbevia.renbevia.ui.trips

internal class SearchQueryChangedHandler(
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : (String) -> Unit {
    override fun invoke(it: String) = handleEvent(TripReportsViewModel.Event.SearchQueryChanged(it))
}
