/*
 * Orders trips by name in reverse alphabetical order, ignoring case, by swapping the lowercased
 * names.
 */
package com.renbevia.renbevia.ui.trips

internal class FilterAndSortByNameDescending : Comparator<TripReportDisplay> {

    override fun compare(a: TripReportDisplay, b: TripReportDisplay): Int {

        return compareValues(
            b.name.lowercase(),
            a.name.lowercase(),
        )

    }
}
