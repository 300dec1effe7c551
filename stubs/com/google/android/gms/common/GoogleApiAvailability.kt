// Stand-in for Play services base (com.google.android.gms.common): here Play services are the
// stand-ins in stubs/, which are always present, so the check reports SUCCESS.
package com.google.android.gms.common

import android.content.Context

class ConnectionResult private constructor() {
    companion object {
        const val SUCCESS = 0
    }
}

class GoogleApiAvailability private constructor() {

    /**
     * Ignores its context, while Google's version inspects the installed Play services.
     */
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS

    companion object {
        private val instance = GoogleApiAvailability()

        @JvmStatic
        fun getInstance() = instance
    }
}
