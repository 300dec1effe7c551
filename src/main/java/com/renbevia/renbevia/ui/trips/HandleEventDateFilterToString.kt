package com.renbevia.renbevia.ui.trips

import com.renbevia.travefycommon.params.TripReportDateFilter

/**
 * Turns a date filter into its toString() text.
 */
internal object HandleEventDateFilterToString : (TripReportDateFilter) -> String {

    override fun invoke(filter: TripReportDateFilter): String =
        filter.toString()
}
