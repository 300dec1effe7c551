/*
 * Wraps each TripReport with the TripReportDisplay constructor and keeps the input order.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.repositoriesimpl.models.TripReport

internal object TripReportMonitorMapper : (List<TripReport>) -> List<TripReportDisplay> {

    override fun invoke(it: List<TripReport>): List<TripReportDisplay> =
        it.map(::TripReportDisplay)
}
