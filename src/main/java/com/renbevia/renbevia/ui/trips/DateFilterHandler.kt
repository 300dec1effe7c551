/*
 * Adapts a two-argument date filter callback into a DateFilterTapped event, passing the chosen
 * option and its selected flag unchanged to handleEvent.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.travefycommon.params.TripReportDateFilter

internal class DateFilterHandler(
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : (TripReportDateFilter, Boolean) -> Unit {

    override fun invoke(option: TripReportDateFilter, isSelected: Boolean) = handleEvent(
        TripReportsViewModel.Event.DateFilterTapped(
            option = option,
            isSelected = isSelected,
        ),
    )
}
