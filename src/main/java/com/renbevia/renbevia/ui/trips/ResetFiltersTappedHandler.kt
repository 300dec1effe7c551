package com.renbevia.renbevia.ui.trips

import x8.a_2

/**
 * Zero-argument callback that always emits the single ResetFiltersTapped event.
 */
internal class ResetFiltersTappedHandler(
  private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : a_2<Unit> {
  override fun invoke() {
    handleEvent(TripReportsViewModel.Event.ResetFiltersTapped)
  }
}
