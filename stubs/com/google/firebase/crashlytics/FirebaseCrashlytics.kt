// Stand-in for Firebase's com.google.firebase.crashlytics.FirebaseCrashlytics: keeps the user id,
// custom keys and recent log lines, and writes each recorded exception with them to the Android
// log (tag FirebaseCrashlytics) while collection is enabled, instead of sending it to Google.
package com.google.firebase.crashlytics

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

class FirebaseCrashlytics private constructor() {
    @Volatile private var collectionEnabled = true
    @Volatile private var userId = ""
    private val customKeys = ConcurrentHashMap<String, Any>()
    private val logs = ArrayDeque<String>()

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setUserId(identifier: String) {
        userId = identifier
    }

    /**
     * Only Long here, while Crashlytics overloads this for other value types.
     */
    fun setCustomKey(key: String, value: Long) {
        customKeys[key] = value
    }

    @Synchronized
    fun log(message: String) {
        logs.addLast(message)
        if (logs.size > MAX_LOGS) logs.removeFirst()
    }

    @Synchronized
    fun recordException(throwable: Throwable) {
        if (!collectionEnabled) return
        Log.w(TAG, "Non-fatal for user '$userId', keys $customKeys, recent log ${logs.toList()}", throwable)
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        /**
         * Crashlytics caps its log by size instead, at 64 kB, dropping the oldest lines.
         */
        private const val MAX_LOGS = 64
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance() = instance
    }
}
