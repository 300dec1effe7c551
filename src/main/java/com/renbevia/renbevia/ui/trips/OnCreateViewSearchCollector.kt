/*
 * Each value emitted by the search flow sends SearchQueryDebounceTriggered to the view model; the
 * emitted text itself is not passed on.
 */
package com.renbevia.renbevia.ui.trips

import kotlinx.coroutines.flow.FlowCollector

internal class OnCreateViewSearchCollector(
    private val viewModel: TripReportsViewModel
) : FlowCollector<String> {

    override suspend fun emit(value: String) =
        viewModel.handleEvent(
            TripReportsViewModel.Event.SearchQueryDebounceTriggered
        )

}
