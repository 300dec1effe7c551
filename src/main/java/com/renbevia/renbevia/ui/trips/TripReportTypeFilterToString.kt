/*
 * Turns a TripReportTypeFilter into its toString text, so it can be passed as a function value.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.travefycommon.params.TripReportTypeFilter

object TripReportTypeFilterToString : (TripReportTypeFilter) -> String {
    override fun invoke(it: TripReportTypeFilter): String = it.toString()
}
