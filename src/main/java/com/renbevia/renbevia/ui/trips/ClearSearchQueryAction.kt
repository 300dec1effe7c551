/*
 * Clears the search by sending a SearchQueryChanged event with an empty query.
 */
package com.renbevia.renbevia.ui.trips

internal class ClearSearchQueryAction(
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : () -> Unit {
    override fun invoke() = handleEvent(TripReportsViewModel.Event.SearchQueryChanged(""))
}
