/*
 * Exposes stored trip workspaces from the main Realm as observables: either one workspace by id or
 * all of them. Both methods check the thread before they query. This is needed because mainRealm
 * may only be used on the main thread. The single-workspace stream is typed nullable, so callers
 * must handle a missing row.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.extensions.monitorAsync
import com.renbevia.repositoriesimpl.extensions.monitorSingleAsync
import com.renbevia.repositoriesimpl.models.TripWorkspace
import com.renbevia.repositoriesimpl.repositories.TripWorkspaceRepository
import com.renbevia.travefycommon.failOnBackgroundThread
import rx.Observable

internal class TripWorkspaceRepositoryImpl(
    httpClient: RestHttpClient,
) : BaseRepositoryImpl<TripWorkspace>(TripWorkspace::class, httpClient), TripWorkspaceRepository {
    /**
     * Filters on the id field and emits through monitorSingleAsync.
     */
    override fun monitorTripWorkspace(id: Long): Observable<TripWorkspace?> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        return where(mainRealm)
            .equalTo("id", id)
            .monitorSingleAsync()
    }

    /**
     * Applies no filter, so every stored workspace is emitted; it queries mainRealm directly
     * instead of going through the base where helper.
     */
    override fun monitorTripWorkspaces(): Observable<List<TripWorkspace>> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        return mainRealm
            .where(TripWorkspace::class.java)
            .monitorAsync()
    }
}
