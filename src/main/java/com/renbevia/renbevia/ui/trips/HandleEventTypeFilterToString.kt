/*
 * Turns a trip type filter into its toString() text.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.travefycommon.params.TripReportTypeFilter

internal object HandleEventTypeFilterToString : (TripReportTypeFilter) -> String {

    override fun invoke(filter: TripReportTypeFilter): String =
        filter.toString()
}
