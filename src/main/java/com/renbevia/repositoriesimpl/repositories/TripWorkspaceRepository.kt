/*
 * Declares a stream of all trip workspaces and a nullable stream of one workspace by id.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.models.TripWorkspace

import rx.Observable

interface TripWorkspaceRepository {

    fun monitorTripWorkspaces(): Observable<List<TripWorkspace>>

    fun monitorTripWorkspace(tripWorkspaceId: Long): Observable<TripWorkspace?>
}
