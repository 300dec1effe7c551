package com.renbevia.renbevia.ui.trips

import androidx.compose.foundation.layout.q_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.n_2

import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.isPro

internal class TripReportFilterSheetContent(
  private val appFlavor: AppFlavor,
  private val state: TripReportsViewModel.State,
  private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : Function3<q_2, Composer, Int, Unit> {
  override fun invoke(
    sheetState: q_2,
    composer: Composer,
    changed: Int,
  ) {
    // Skips the whole body when the composer reports nothing changed and allows skipping; the mask
    // check comes first so the composer is only asked when inputs look unchanged.
    if ((changed and 0x51) == 0x10 && composer.i()) {
      composer.J()
    } else {
      // Trace markers are emitted only while composition tracing is enabled, and the start call
      // here must be paired with the end call below.
      if (n_2.J()) {
        n_2.S(-1647986324, changed, -1, "com.renbevia.renbevia.ui.trips.TripReports.<anonymous>.<anonymous>.<anonymous> (TripReportsFragment.kt:307)")
      }
      // Date and archived filters are shown only for the pro flavor.
      val showDateAndArchivedFilters = appFlavor.isPro

      // Without a team the "current user only" filter is hidden by passing null, rather than
      // false, so the sheet can tell hidden from unchecked.
      val showCurrentUserOnlyFilter = if (state.teamId != null) {
        state.isCurrentUserItemsOnlyFilter
      } else {
        null
      }

      val selectedDateFilters = state.selectedDateFilters
      val selectedTypeFilters = state.selectedTypeFilters
      val selectedArchivedStatusFilters = state.selectedArchivedStatusFilters
      val owners = state.owners
      val selectedOwnerFilters = state.selectedOwnerFilters
      val statuses = state.statuses
      val selectedStatusFilters = state.selectedStatusFilters

      // Every handler is keyed on handleEvent, so a new handleEvent lambda rebuilds all of them
      // while an unchanged one keeps the same instances across recompositions.
      TripReportFilterSheet(
        showDateAndArchivedFilters = showDateAndArchivedFilters,
        showCurrentUserOnlyFilter = showCurrentUserOnlyFilter,
        onCurrentUserItemsOnlyFilterTapped = rememberHandler(composer, 1182081656, handleEvent) { CurrentUserItemsOnlyFilterTappedHandler(
          handleEvent
        ) },
        selectedDateFilters = selectedDateFilters,
        onDateFilterTapped = rememberHandler(composer, 1182082008, handleEvent) { DateFilterTappedHandler(
          handleEvent
        ) },
        selectedTypeFilters = selectedTypeFilters,
        onTypeFilterTapped = rememberHandler(composer, 1182082209, handleEvent) { TypeFilterTappedHandler(
          handleEvent
        ) },
        selectedArchivedStatusFilters = selectedArchivedStatusFilters,
        onArchivedStatusFilterTapped = rememberHandler(composer, 1182082513, handleEvent) { ArchivedStatusFilterTappedHandler(
          handleEvent
        ) },
        owners = owners,
        selectedOwnerFilters = selectedOwnerFilters,
        onOwnerFilterTapped = rememberHandler(composer, 1182082847, handleEvent) { OwnerFilterTappedHandler(
          handleEvent
        ) },
        statuses = statuses,
        selectedStatusFilters = selectedStatusFilters,
        onStatusFilterTapped = rememberHandler(composer, 1182083179, handleEvent) { StatusFilterTappedHandler(
          handleEvent
        ) },
        onResetAllTapped = rememberHandler(composer, 1182083371, handleEvent) { ResetFiltersTappedHandler(handleEvent) },
        null,
        composer,
        1090785280,
        4616,
        65536,
      )

      if (n_2.J())
        n_2.R()
    }
  }
}

// Keeps the handler in the composition and only recreates it when the key changes.
private inline fun <T : Any> rememberHandler(
  composer: Composer,
  groupKey: Int,
  key: Any?,
  factory: () -> T,
): T {
  // Each call site needs its own distinct group key; reusing one would make two handlers share a
  // remembered slot.
  composer.y(groupKey)
  val keyChanged = composer.B(key)
  var value = composer.z()
  // Compares against the composer's empty marker so the factory also runs the first time, before
  // any value has been stored.
  if (keyChanged || value == Composer.a.a()) {
    value = factory()
    composer.r(value)
  }
  // Closes the group opened above; the start and end calls must stay balanced or the composition's
  // slot table becomes inconsistent.
  composer.S()
  @Suppress("UNCHECKED_CAST")
  return value as T
}
