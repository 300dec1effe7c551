package com.renbevia.travefycommon.params

/**
 * Represents the trip report archived status.
 */
enum class TripReportArchivedStatus(val value: Int) {
    /**
     * The wire value of each status starts at 1, not 0.
     */
    NotArchived(1),
    Archived(2)
}
