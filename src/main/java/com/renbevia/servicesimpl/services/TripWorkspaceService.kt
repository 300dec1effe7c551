/*
 * Declares one Rx stream of a trip workspace looked up by its id.
 */
package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.models.TripWorkspace

import rx.Observable

interface TripWorkspaceService {
    /**
     * Emits null when no workspace matches the id.
     */
    fun monitorTripWorkspace(id: Long): Observable<TripWorkspace?>
}
