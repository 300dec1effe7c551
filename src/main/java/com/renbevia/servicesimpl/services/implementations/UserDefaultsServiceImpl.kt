/*
 * Wraps the user-defaults repository as a string key-value store. Reading checks containsKey
 * first, so an absent key yields null instead of the repository's fallback value.
 */
package com.renbevia.servicesimpl.services.implementations

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.UserDefaultsRepository
import com.renbevia.servicesimpl.services.UserDefaultsService

class UserDefaultsServiceImpl :
        BaseServiceImpl(),
        UserDefaultsService {

    //region Properties

    private val userDefaultsRepo: UserDefaultsRepository = RepositoryLocator.userDefaultsRepository

    //endregion

    //region UserDefaultsService

    override fun getString(key: String): String? =
            if (userDefaultsRepo.containsKey(key)) userDefaultsRepo.getCachedString(key, "") else null

    /**
     * The repository takes the value first and the key second, the reverse of this method's
     * parameter order.
     */
    override fun setString(key: String, value: String) = userDefaultsRepo.cacheString(value, key)

    override fun remove(key: String) = userDefaultsRepo.clearFromCache(key)

    //endregion
}
