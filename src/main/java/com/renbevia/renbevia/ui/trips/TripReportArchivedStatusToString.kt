/*
 * Turns a TripReportArchivedStatus into its toString text, so it can be passed as a function
 * value.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.travefycommon.params.TripReportArchivedStatus

object TripReportArchivedStatusToString : (TripReportArchivedStatus) -> String {
    override fun invoke(it: TripReportArchivedStatus): String = it.toString()
}
