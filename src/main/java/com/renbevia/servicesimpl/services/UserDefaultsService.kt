/*
 * Declares a string key-value store, which PushServiceImpl uses to keep its push tokens.
 */
package com.renbevia.servicesimpl.services

/**
 * Small values kept on the device between runs.
 */
interface UserDefaultsService {
    /**
     * Returns null when nothing is stored under the key.
     */
    fun getString(key: String): String?

    fun setString(
        key: String,
        value: String,
    )

    /**
     * Drops the key, so a later getString for it gives null.
     */
    fun remove(key: String)
}
