/*
 * Response metadata holding an optional total count of trip reports.
 */
package com.renbevia.repositoriesimpl.routes

@Suppress("unused")
class TripReportMeta {
    var total: Int? = null
}
