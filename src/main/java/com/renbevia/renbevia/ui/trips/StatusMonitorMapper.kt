/*
 * Converts pro statuses into StatusDisplay entries sorted by ordinal, ascending. A null id, name
 * or ordinal throws a NullPointerException.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.repositoriesimpl.models.TripReportProStatus

internal object StatusMonitorMapper : (List<TripReportProStatus>) -> List<StatusDisplay> {

    override fun invoke(it: List<TripReportProStatus>): List<StatusDisplay> =
        it.map {

            StatusDisplay(
                id = it.id!!,
                name = it.name!!,
                ordinal = it.ordinal!!,
            )

        }.sortedBy { it.ordinal }
}
