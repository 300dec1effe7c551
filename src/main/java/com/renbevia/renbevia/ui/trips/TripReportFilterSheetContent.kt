/*
 * Renders the trip report filter sheet from the app flavor and a snapshot of the view model state.
 * Each selection list, owner list and status list is read from state on every composition. Each
 * tap callback is a small handler object that turns the tap into a TripReportsViewModel event and
 * forwards it to the same handleEvent.
 */
package com.renbevia.renbevia.ui.trips

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.isPro

internal class TripReportFilterSheetContent(
  private val appFlavor: AppFlavor,
  private val state: TripReportsViewModel.State,
  private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) {
  @Composable
  operator fun invoke() {
      // The sheet's isPro parameter comes only from the flavor's pro flag, and nothing in state
      // changes it.
      val showDateAndArchivedFilters = appFlavor.isPro

      // Without a team the sheet gets null instead of the flag. For example, teamId 5 with the
      // flag false gives false, while a null teamId gives null.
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

      // Every callback is remembered with handleEvent as its key, so each handler object is
      // created once and reused across recompositions until a different handleEvent instance
      // arrives.
      TripReportFilterSheet(
        isPro = showDateAndArchivedFilters,
        isCurrentUserItemsOnlyFilter = showCurrentUserOnlyFilter,
        onIsCurrentUserItemsOnlyTapped = remember(handleEvent) { CurrentUserFilterHandler(
          handleEvent
        ) },
        selectedDateFilters = selectedDateFilters,
        onDateFilterTapped = remember(handleEvent) { DateFilterHandler(
          handleEvent
        ) },
        selectedTypeFilters = selectedTypeFilters,
        onTypeFilterTapped = remember(handleEvent) { TypeFilterHandler(
          handleEvent
        ) },
        selectedArchivedStatusFilters = selectedArchivedStatusFilters,
        onArchivedStatusFilterTapped = remember(handleEvent) { ArchivedStatusFilterTappedHandler(
          handleEvent
        ) },
        owners = owners,
        selectedOwnerFilters = selectedOwnerFilters,
        onOwnerFilterTapped = remember(handleEvent) { OwnerFilterTappedHandler(
          handleEvent
        ) },
        statuses = statuses,
        selectedStatusFilters = selectedStatusFilters,
        onStatusFilterTapped = remember(handleEvent) { StatusFilterTappedHandler(
          handleEvent
        ) },
        onReset = remember(handleEvent) { ResetFiltersTappedHandler(handleEvent) },
      )
  }
}
