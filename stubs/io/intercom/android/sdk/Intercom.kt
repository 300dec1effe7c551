// Stand-in for the Intercom SDK (io.intercom.android.sdk): keeps the app's Intercom keys and the
// logged-in user; the messenger screens it would open are only written to the log (tag Intercom).
package io.intercom.android.sdk

import android.app.Application
import android.util.Log

class Registration private constructor() {
    var userId: String? = null
        private set
    var email: String? = null
        private set

    fun withUserId(userId: String) = apply { this.userId = userId }

    fun withEmail(email: String) = apply { this.email = email }

    companion object {
        @JvmStatic fun create() = Registration()
    }
}

class UserAttributes private constructor(val name: String?, val email: String?) {
    class Builder {
        private var name: String? = null
        private var email: String? = null

        fun withName(name: String?) = apply { this.name = name }

        fun withEmail(email: String?) = apply { this.email = email }

        fun build() = UserAttributes(name, email)
    }
}

class IntercomError(val errorCode: Int, val errorMessage: String)

interface IntercomStatusCallback {
    fun onSuccess()
    fun onFailure(intercomError: IntercomError)
}

class Intercom private constructor() {
    @Volatile private var appId: String? = null
    @Volatile private var user: Registration? = null
    @Volatile private var attributes: UserAttributes? = null

    @JvmOverloads
    fun loginIdentifiedUser(userRegistration: Registration, intercomStatusCallback: IntercomStatusCallback? = null) = withApp(intercomStatusCallback) {
        if (userRegistration.userId == null && userRegistration.email == null) throw IllegalArgumentException("A user id or email is needed")
        user = userRegistration
    }

    @JvmOverloads
    fun updateUser(userAttributes: UserAttributes, intercomStatusCallback: IntercomStatusCallback? = null) = withApp(intercomStatusCallback) {
        if (user == null) throw IllegalStateException("No user is logged in")
        attributes = userAttributes
    }

    fun logout() {
        user = null
        attributes = null
    }

    fun handlePushMessage() {
        Log.d(TAG, "No Intercom push messages waiting for ${describeUser()}")
    }

    fun displayConversationsList() {
        Log.i(TAG, "Conversations list of app $appId for ${describeUser()}")
    }

    private fun describeUser() = user?.let { "user ${it.userId ?: it.email} (${attributes?.name})" } ?: "no user"

    private fun withApp(callback: IntercomStatusCallback?, block: () -> Unit) {
        try {
            if (appId == null) throw IllegalStateException("Intercom.initialize was not called")
            block()
        } catch (e: RuntimeException) {
            Log.e(TAG, e.message.orEmpty())
            callback?.onFailure(IntercomError(400, e.message.orEmpty()))
            return
        }
        callback?.onSuccess()
    }

    companion object {
        private const val TAG = "Intercom"
        private val client = Intercom()

        /**
         * The application argument is ignored and only the app id is kept. The Intercom SDK
         * instead sets itself up with the application here.
         */
        @JvmStatic
        fun initialize(application: Application, apiKey: String, appId: String) {
            require(apiKey.isNotBlank() && appId.isNotBlank()) { "Intercom needs an API key and app id" }
            client.appId = appId
        }

        @JvmStatic
        fun client() = client
    }
}
