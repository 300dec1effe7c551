/*
 * Wraps a trip report in a TripReportDisplay through its constructor, for use as a mapping
 * function.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.TripReport

internal object TripReportToDisplay : (TripReport) -> TripReportDisplay {

    override fun invoke(tripReport: TripReport): TripReportDisplay {
        return TripReportDisplay(tripReport)
    }

}
