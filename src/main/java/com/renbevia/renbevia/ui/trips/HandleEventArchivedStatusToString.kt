package com.renbevia.renbevia.ui.trips

import com.renbevia.travefycommon.params.TripReportArchivedStatus

/**
 * Turns an archived status into its string form via the enum's toString.
 */
private object HandleEventArchivedStatusToString : (TripReportArchivedStatus) -> String {

    override fun invoke(filter: TripReportArchivedStatus): String =
        filter.toString()
}
