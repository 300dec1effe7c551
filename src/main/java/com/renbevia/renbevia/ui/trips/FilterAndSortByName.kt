/*
 * Orders trips alphabetically by name, ignoring case, by comparing the lowercased names.
 */
package com.renbevia.renbevia.ui.trips

internal class FilterAndSortByName : Comparator<TripReportDisplay> {

    override fun compare(a: TripReportDisplay, b: TripReportDisplay): Int {

        return compareValues(
            a.name.lowercase(),
            b.name.lowercase(),
        )

    }
}
