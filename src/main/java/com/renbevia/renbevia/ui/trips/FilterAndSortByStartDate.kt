/*
 * Orders trips by start date, oldest first; compareValues puts trips without a start date first.
 */
package com.renbevia.renbevia.ui.trips

internal class FilterAndSortByStartDate : Comparator<TripReportDisplay> {

    override fun compare(a: TripReportDisplay, b: TripReportDisplay): Int {

        return compareValues(
            a.startDate,
            b.startDate,
        )

    }
}
