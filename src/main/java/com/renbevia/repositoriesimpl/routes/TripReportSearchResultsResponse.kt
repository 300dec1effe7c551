/*
 * One page of trip report search results: the matching reports plus response metadata, both
 * nullable.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.travefycommon.models.ResponseMetadata

class TripReportSearchResultsResponse {
    var tripReports: List<TripReport>? = null
    var meta: ResponseMetadata? = null
}
