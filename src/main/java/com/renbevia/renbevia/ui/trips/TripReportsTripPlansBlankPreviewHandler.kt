/*
 * A preview event handler for the trip plans blank state that ignores events.
 */
package com.renbevia.renbevia.ui.trips

internal object TripReportsTripPlansBlankPreviewHandler : Function1<TripReportsViewModel.Event, Unit> {
    override fun invoke(event: TripReportsViewModel.Event) {
        // no-op
    }
}
