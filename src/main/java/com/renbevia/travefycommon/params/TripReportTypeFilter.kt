package com.renbevia.travefycommon.params

/**
 * Represents the trip reporting type filter.
 */
enum class TripReportTypeFilter(val value: Int) {
    /**
     * Numeric values start at 1; reordering entries keeps each value unchanged.
     */
    Proposal(1),
    Itinerary(2)
}
