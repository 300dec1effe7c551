/*
 * Sends one ResetFiltersTapped event to the handler each time it is invoked, and takes no
 * arguments.
 */
package com.renbevia.renbevia.ui.trips

internal class ResetFiltersTappedHandler(
  private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : Function0<Unit> {
  override fun invoke() {
    handleEvent(TripReportsViewModel.Event.ResetFiltersTapped)
  }
}
