/*
 * Tracks which image URLs have already been cached, keyed by the URL.
 */
package com.renbevia.repositoriesimpl.repositories

interface CachedImageUrlRepository {
    fun didCache(url: String)
    fun isCached(url: String): Boolean
}
