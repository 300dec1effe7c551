/*
 * Turns a TripReportDateFilter into its toString text, so it can be passed as a function value.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.travefycommon.params.TripReportDateFilter

object TripReportDateFilterToString : (TripReportDateFilter) -> String {
    override fun invoke(it: TripReportDateFilter): String = it.toString()
}
