package com.renbevia.travefycommon.params

/**
 * Represents the Trip Report Date Filter type.
 */
enum class TripReportDateFilter(val value: Int) {
    /**
     * Each filter has a fixed numeric value starting at 1, independent of ordinal.
     */
    Upcoming(1),
    InProgress(2),
    Past(3),
    NoDate(4)
}
