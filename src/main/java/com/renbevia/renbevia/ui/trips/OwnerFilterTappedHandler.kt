/*
 * Wraps an owner filter tap, given as an owner id and its selected flag, into an OwnerFilterTapped
 * event for the shared event handler.
 */
package com.renbevia.renbevia.ui.trips

internal class OwnerFilterTappedHandler(
  private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : Function2<Long, Boolean, Unit> {
  override fun invoke(
    ownerId: Long,
    selected: Boolean,
  ) {
    handleEvent(
      TripReportsViewModel.Event.OwnerFilterTapped(
        ownerId = ownerId,
        selected = selected,
      ),
    )
  }
}
