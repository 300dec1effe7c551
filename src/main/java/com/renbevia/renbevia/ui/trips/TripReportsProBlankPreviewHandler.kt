/*
 * A preview event handler for the pro blank state that ignores all events.
 */
package com.renbevia.renbevia.ui.trips

internal object TripReportsProBlankPreviewHandler : Function1<TripReportsViewModel.Event, Unit> {
    override fun invoke(event: TripReportsViewModel.Event) {
        // no-op
    }
}
