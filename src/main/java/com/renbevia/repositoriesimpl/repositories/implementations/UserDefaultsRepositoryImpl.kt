/*
 * Stores simple values in the app's default SharedPreferences and keeps track of which keys count
 * as session-only. Those tracked keys are held as a string set under sessionOnlyCacheKey.
 * clearSessionOnlyCachedValues later removes every tracked key and the set itself. Every typed
 * cache method adds its key to the set, except cacheString, which adds it only when sessionOnly is
 * true. clearFromCache removes both the value and the key's entry in the set.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import com.renbevia.repositoriesimpl.repositories.UserDefaultsRepository
import com.renbevia.travefycommon.globalContext

internal class UserDefaultsRepositoryImpl : UserDefaultsRepository {

    private fun getPreferences(): SharedPreferences =
        PreferenceManager.getDefaultSharedPreferences(globalContext)

    /**
     * Reads the tracked set, adds the key and writes the set back; adding a key that is already
     * tracked leaves the set unchanged.
     */
    private fun handleSessionOnlyPersistence(cacheKey: String) {
        // The stored set is copied into a new mutable set, because Android does not allow changes
        // to the set returned by getStringSet.
        val keysToClear =
            getCachedStringSet(sessionOnlyCacheKey, emptySet())?.toMutableSet() ?: mutableSetOf()

        keysToClear += cacheKey

        // apply writes asynchronously, but later reads in this process already see the new set.
        getPreferences().edit().putStringSet(sessionOnlyCacheKey, keysToClear).apply()
    }

    private fun removeFromSessionOnlyPersistence(cacheKey: String) {
        val keysToClear =
            getCachedStringSet(sessionOnlyCacheKey, emptySet())?.toMutableSet() ?: mutableSetOf()

        keysToClear -= cacheKey

        getPreferences().edit().putStringSet(sessionOnlyCacheKey, keysToClear).apply()
    }

    override fun cacheBoolean(cacheValue: Boolean, cacheKey: String) {
        getPreferences().edit().putBoolean(cacheKey, cacheValue).apply()
        // The boolean is always tracked, so clearSessionOnlyCachedValues will remove it as well.
        handleSessionOnlyPersistence(cacheKey)
    }

    override fun cacheFloat(cacheValue: Float, cacheKey: String) {
        getPreferences().edit().putFloat(cacheKey, cacheValue).apply()
        handleSessionOnlyPersistence(cacheKey)
    }

    override fun cacheInt(cacheValue: Int, cacheKey: String) {
        getPreferences().edit().putInt(cacheKey, cacheValue).apply()
        handleSessionOnlyPersistence(cacheKey)
    }

    override fun cacheLong(cacheValue: Long, cacheKey: String) {
        getPreferences().edit().putLong(cacheKey, cacheValue).apply()
        handleSessionOnlyPersistence(cacheKey)
    }

    /**
     * A null cacheValue removes the key, because SharedPreferences treats putString with null like
     * remove.
     */
    override fun cacheString(cacheValue: String?, cacheKey: String, sessionOnly: Boolean) {
        getPreferences().edit().putString(cacheKey, cacheValue).apply()

        if (sessionOnly) handleSessionOnlyPersistence(cacheKey)
    }

    override fun cacheStringSet(cacheValue: Set<String>?, cacheKey: String) {
        // A null set also removes the key, but the key is still added to the tracked set.
        getPreferences().edit().putStringSet(cacheKey, cacheValue).apply()
        handleSessionOnlyPersistence(cacheKey)
    }

    /**
     * Removes the value and then drops the key from the tracked set, so clearing an untracked key
     * leaves the set unchanged.
     */
    override fun clearFromCache(cacheKey: String) {
        getPreferences().edit().remove(cacheKey).apply()
        removeFromSessionOnlyPersistence(cacheKey)
    }

    /**
     * Example: with tracked set {a, b}, a and b are removed, each call rewriting the set without
     * its key, and then the tracking key itself is removed.
     */
    override fun clearSessionOnlyCachedValues() {
        // keysToClear is a copy, so the clearFromCache calls below change the stored set without
        // touching this loop.
        val keysToClear =
            getCachedStringSet(sessionOnlyCacheKey, emptySet())?.toMutableSet() ?: mutableSetOf()
        keysToClear.forEach { clearFromCache(it) }
        clearFromCache(sessionOnlyCacheKey)
    }

    override fun containsKey(cacheKey: String) = getPreferences().contains(cacheKey)

    /**
     * Reading a key that was stored with a different type throws ClassCastException from
     * SharedPreferences.
     */
    override fun getCachedBoolean(cacheKey: String, defaultValue: Boolean): Boolean =
        getPreferences().getBoolean(cacheKey, defaultValue)

    override fun getCachedFloat(cacheKey: String, defaultValue: Float): Float? =
        getPreferences().getFloat(cacheKey, defaultValue)

    override fun getCachedInt(cacheKey: String, defaultValue: Int): Int? =
        getPreferences().getInt(cacheKey, defaultValue)

    override fun getCachedLong(cacheKey: String, defaultValue: Long): Long? =
        getPreferences().getLong(cacheKey, defaultValue)

    override fun getCachedString(cacheKey: String, defaultValue: String?) =
        getPreferences().getString(cacheKey, defaultValue)

    override fun getCachedStringSet(cacheKey: String, defaultValue: Set<String>?): Set<String>? =
        getPreferences().getStringSet(cacheKey, defaultValue)

    /**
     * This initializer runs during construction, so the key is set before any method uses it, even
     * though it is declared last.
     */
    private val sessionOnlyCacheKey = "cache_keys_to_clear_on_logout"
}
