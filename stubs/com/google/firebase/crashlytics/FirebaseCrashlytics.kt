// Stand-in for Firebase Crashlytics (a remote crash-report service that can't be reached here):
// the members the app calls. Keys, the user id and breadcrumbs are kept in memory and logged.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    var collectionEnabled = true
    val keys = mutableMapOf<String, Any>()
    var userId = ""
        private set

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) { collectionEnabled = enabled }
    fun setUserId(id: String) { userId = id }
    fun setCustomKey(key: String, value: Long) { keys[key] = value }
    fun log(message: String) { Log.v("Crashlytics", message) }
    fun recordException(throwable: Throwable) { Log.w("Crashlytics", "recorded", throwable) }

    companion object {
        private val instance = FirebaseCrashlytics()
        @JvmStatic fun getInstance() = instance
    }
}
