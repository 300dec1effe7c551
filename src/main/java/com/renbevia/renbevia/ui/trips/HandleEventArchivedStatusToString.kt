package com.renbevia.renbevia.ui.trips

import com.renbevia.travefycommon.params.TripReportArchivedStatus

/**
 * Turns an archived-status filter into its toString() text.
 */
internal object HandleEventArchivedStatusToString : (TripReportArchivedStatus) -> String {

    override fun invoke(filter: TripReportArchivedStatus): String =
        filter.toString()
}
