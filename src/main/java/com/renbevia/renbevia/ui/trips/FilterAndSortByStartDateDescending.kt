/*
 * Orders trips by start date, newest first, by swapping arguments; trips without a start date sort
 * last.
 */
package com.renbevia.renbevia.ui.trips

internal class FilterAndSortByStartDateDescending : Comparator<TripReportDisplay> {

    override fun compare(a: TripReportDisplay, b: TripReportDisplay): Int {

        return compareValues(
            b.startDate,
            a.startDate,
        )

    }
}
