/*
 * Forwards trip hub connection calls to the hub repository taken from RepositoryLocator. Null
 * messages are stripped from the connection stream, so subscribers only ever receive non-null
 * strings; a null tripUserId is passed on unchanged.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.RenbeviaHubRepository
import com.renbevia.servicesimpl.services.RenbeviaHubService
import com.renbevia.travefycommon.extensions.filterOutNulls

import rx.Observable

class RenbeviaHubServiceImpl :
        BaseServiceImpl(),
        RenbeviaHubService {

    //region Properties

    private val hubRepo: RenbeviaHubRepository = RepositoryLocator.renbeviaHubRepository

    //endregion

    //region RenbeviaHubService

    override fun establishConnection(tripId: Long, tripUserId: Long?): Observable<String> =
            hubRepo.establishConnection(tripId, tripUserId).filterOutNulls()

    override fun stopConnection(tripId: Long) = hubRepo.stopConnection(tripId)

    //endregion
}
