/*
 * Wraps a status filter tap, given as a status id and its selected flag, into a StatusFilterTapped
 * event for the shared event handler.
 */
package com.renbevia.renbevia.ui.trips

internal class StatusFilterTappedHandler(
  private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : Function2<Long, Boolean, Unit> {
  override fun invoke(
    statusId: Long,
    selected: Boolean,
  ) {
    handleEvent(
      TripReportsViewModel.Event.StatusFilterTapped(
        statusId = statusId,
        selected = selected,
      ),
    )
  }
}
