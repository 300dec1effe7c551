/*
 * Forwards the log upload request to the log repository and returns its result unchanged.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.LogRepository
import com.renbevia.servicesimpl.services.LogService

/**
 * Keeps no state beyond the repository reference.
 */
class LogServiceImpl :
        BaseServiceImpl(),
        LogService {

    //region Properties

    private val logRepo: LogRepository = RepositoryLocator.logRepository

    //endregion

    //region LogService

    override fun uploadLogs() = logRepo.uploadLogs()

    //endregion
}
