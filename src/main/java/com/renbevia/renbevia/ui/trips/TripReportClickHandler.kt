/*
 * Click callback bound to one trip report; invoking it sends TripReportClicked with that report.
 */
package com.renbevia.renbevia.ui.trips

internal class TripReportClickHandler(
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
    private val tripReport: TripReportDisplay,
) : () -> Unit {

    override fun invoke() = handleEvent(TripReportsViewModel.Event.TripReportClicked(tripReport))
}
