/*
 * Wraps a nullable list of trip report pro statuses from a response.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.TripReportProStatus

class TripReportProStatusesResponse{
    var tripReportProStatuses: List<TripReportProStatus>? = null
}
