package com.renbevia.renbevia.ui.trips

/**
 * Two-Boolean handler matching the filter row callback shape; only the second value reaches the
 * event.
 */
internal class CurrentUserFilterHandler(
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : (Boolean, Boolean) -> Unit {

    // The first argument is ignored; only the second one is forwarded.
    override fun invoke(item: Boolean, isCurrentUserOnly: Boolean) = handleEvent(
        TripReportsViewModel.Event.IsCurrentUserItemsOnlyFilterTapped(
            isCurrentUserOnly = isCurrentUserOnly,
        ),
    )
}
