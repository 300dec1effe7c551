/*
 * Lists the schedule points, trip start or end, each with a display and system name.
 */
package com.renbevia.travefycommon.params

enum class ItemScheduleDescriptor(
    val displayName: String,
    val systemName: String
) {
    TRIPSTART(displayName = "trip start date", systemName = "TripStart"),
    TRIPEND(displayName = "trip end date", systemName = "TripEnd")
}
