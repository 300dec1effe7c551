// Stand-in for Amplify Android's core (com.amplifyframework.core): Amplify, Consumer, Action.
// Only the Auth and Hub categories exist; Auth is served by the in-memory user pool
// (com.amplifyframework.auth.cognito.StandInUserPool).
package com.amplifyframework.core

import android.content.Context
import com.amplifyframework.AmplifyException
import com.amplifyframework.auth.AuthCategory
import com.amplifyframework.auth.cognito.AWSCognitoAuthPlugin
import com.amplifyframework.core.category.CategoryType
import com.amplifyframework.hub.HubCategory

fun interface Consumer<T> {
    fun accept(value: T)
}

fun interface Action {
    fun call()
}

object Amplify {
    @JvmField val Auth = AuthCategory()
    @JvmField val Hub = HubCategory()
    private var configured = false

    @JvmStatic
    @Synchronized
    fun addPlugin(plugin: AWSCognitoAuthPlugin) {
        if (configured) throw AmplifyException("Plugins can't be added after Amplify is configured.", "Add plugins before calling Amplify.configure().")
        Auth.addPlugin(plugin)
    }

    @JvmStatic
    @Synchronized
    fun configure(configuration: AmplifyConfiguration, context: Context) {
        if (configured) throw AmplifyException("Amplify has already been configured.", "Call Amplify.configure() only once.")
        Auth.configure(configuration.forCategoryType(CategoryType.AUTH), context.applicationContext)
        configured = true
    }
}
