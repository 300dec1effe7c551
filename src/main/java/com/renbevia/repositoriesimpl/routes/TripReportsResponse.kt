/*
 * Response body pairing optional metadata with an optional trip report list.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.TripReport

class TripReportsResponse {
    val meta: TripReportMeta? = null
    var tripReports: List<TripReport>? = null
}
