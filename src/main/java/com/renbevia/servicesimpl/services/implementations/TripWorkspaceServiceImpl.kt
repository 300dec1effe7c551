/*
 * Provides one call, observing a trip workspace by id, and forwards it unchanged to the
 * trip-workspace repository taken from RepositoryLocator when the service is created. The service
 * holds no other state.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.TripWorkspaceRepository
import com.renbevia.servicesimpl.services.TripWorkspaceService

class TripWorkspaceServiceImpl :
        BaseServiceImpl(),
        TripWorkspaceService {

    //region Properties

    private val tripWorkspaceRepo: TripWorkspaceRepository = RepositoryLocator.tripWorkspaceRepository

    //endregion

    //region TripWorkspaceService

    override fun monitorTripWorkspace(id: Long) = tripWorkspaceRepo.monitorTripWorkspace(id)

    //endregion
}
