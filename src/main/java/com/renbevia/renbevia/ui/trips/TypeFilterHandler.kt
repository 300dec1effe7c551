/*
 * Adapts a two-argument type filter callback into a TypeFilterTapped event, passing the option and
 * its selected flag unchanged to handleEvent.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.travefycommon.params.TripReportTypeFilter

internal class TypeFilterHandler(
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : (TripReportTypeFilter, Boolean) -> Unit {

    override fun invoke(option: TripReportTypeFilter, isSelected: Boolean) = handleEvent(
        TripReportsViewModel.Event.TypeFilterTapped(
            option = option,
            isSelected = isSelected,
        ),
    )
}
