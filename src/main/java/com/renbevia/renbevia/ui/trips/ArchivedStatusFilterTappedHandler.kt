/*
 * Turns an archived-status filter tap, given as the option and its selected flag, into an
 * ArchivedStatusFilterTapped event and passes it to the injected event handler.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.travefycommon.params.TripReportArchivedStatus

internal class ArchivedStatusFilterTappedHandler(
  private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : Function2<TripReportArchivedStatus, Boolean, Unit> {
  override fun invoke(
    option: TripReportArchivedStatus,
    selected: Boolean,
  ) {
    handleEvent(
      TripReportsViewModel.Event.ArchivedStatusFilterTapped(
        option = option,
        selected = selected,
      ),
    )
  }
}
