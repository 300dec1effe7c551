/*
 * Holds the workspaces found and the response metadata; each stays null when the parsed body lacks
 * it.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.TripWorkspace
import com.renbevia.travefycommon.models.ResponseMetadata

class TripsSearchResultsResponse {
    var tripWorkspaces: List<TripWorkspace>? = null

    var meta: ResponseMetadata? = null
}
