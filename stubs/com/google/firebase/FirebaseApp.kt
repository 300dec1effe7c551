// Stand-in for Firebase's com.google.firebase.FirebaseApp (the real one needs google-services
// settings and Google's servers).
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context, val name: String) {
    companion object {
        const val DEFAULT_APP_NAME = "[DEFAULT]"
        /**
         * initializeApp never yields null here, while Firebase's does when no options can be
         * loaded.
         */
        @Volatile private var defaultApp: FirebaseApp? = null

        /** Makes the default app once; later calls return it. */
        @JvmStatic
        @Synchronized
        fun initializeApp(context: Context): FirebaseApp? =
            defaultApp ?: FirebaseApp(context.applicationContext, DEFAULT_APP_NAME).also { defaultApp = it }
    }
}
