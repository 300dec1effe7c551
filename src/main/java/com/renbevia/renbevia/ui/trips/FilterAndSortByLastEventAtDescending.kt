/*
 * Orders trips by lastEventAt, newest first, by swapping the arguments to compareValues; any null
 * value sorts last.
 */
package com.renbevia.renbevia.ui.trips

internal class FilterAndSortByLastEventAtDescending : Comparator<TripReportDisplay> {

    override fun compare(a: TripReportDisplay, b: TripReportDisplay): Int {

        return compareValues(
            b.lastEventAt,
            a.lastEventAt,
        )

    }
}
