package com.renbevia.travefycommon.params

/**
 * Represents the trip reporting search sort order.
 */
enum class TripReportSortOrder(val value: Int) {
    /**
     * Sort keys are sent by numeric value, so renumbering changes the request.
     */
    Name(1),
    StartDate(2),
    LastEventAt(3)
}
