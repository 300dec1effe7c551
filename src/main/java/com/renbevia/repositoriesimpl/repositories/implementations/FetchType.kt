/*
 * Names four options for loading from cache, network or both.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

enum class FetchType {
    FIRST_SOURCE,
    NETWORK_ONLY,
    CACHE_ONLY,
    CACHE_AND_REFRESH
}
