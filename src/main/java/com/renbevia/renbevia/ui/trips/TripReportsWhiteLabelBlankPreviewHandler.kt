/*
 * A preview event handler for the white-label blank state that ignores events.
 */
package com.renbevia.renbevia.ui.trips

internal object TripReportsWhiteLabelBlankPreviewHandler : Function1<TripReportsViewModel.Event, Unit> {
    override fun invoke(event: TripReportsViewModel.Event) {
        // no-op
    }
}
