/*
 * Declares a synchronous key-value cache for Booleans, numbers, strings and string sets. Writes
 * take the value first and the key second. Reads take the key and a default value. Single keys can
 * be cleared or tested for presence, and session-only strings can be cleared in bulk.
 */
package com.renbevia.repositoriesimpl.repositories

interface UserDefaultsRepository {

    fun cacheBoolean(value: Boolean, key: String)

    fun cacheFloat(value: Float, key: String)

    fun cacheInt(value: Int, key: String)

    fun cacheLong(value: Long, key: String)

    /**
     * Only string writes can be marked session-only, and clearSessionOnlyCachedValues is the
     * matching bulk clear. The value may be null.
     */
    fun cacheString(value: String?, key: String, storeSessionOnly: Boolean = false)

    fun cacheStringSet(value: Set<String>?, key: String)

    fun clearFromCache(key: String)

    fun clearSessionOnlyCachedValues()

    fun containsKey(key: String): Boolean

    /**
     * Returns a non-null Boolean, unlike the numeric and string getters below.
     */
    fun getCachedBoolean(key: String, defaultValue: Boolean): Boolean

    /**
     * The return is nullable even though a default is passed, so callers still need a null check.
     */
    fun getCachedInt(key: String, defaultValue: Int): Int?

    fun getCachedLong(key: String, defaultValue: Long): Long?

    fun getCachedFloat(key: String, defaultValue: Float): Float?

    fun getCachedString(key: String, defaultValue: String?): String?

    fun getCachedStringSet(key: String, defaultValue: Set<String>?): Set<String>?
}
