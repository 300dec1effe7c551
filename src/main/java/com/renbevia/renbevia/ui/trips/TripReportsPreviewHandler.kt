/*
 * A preview event handler that ignores every event it receives.
 */
package com.renbevia.renbevia.ui.trips

internal object TripReportsPreviewHandler : Function1<TripReportsViewModel.Event, Unit> {
    override fun invoke(event: TripReportsViewModel.Event) {
        // no-op
    }
}
