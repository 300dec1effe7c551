// Stand-in for Amplify Android's com.amplifyframework.auth.options.AuthSignUpOptions.
package com.amplifyframework.auth.options

import com.amplifyframework.auth.AuthUserAttribute

class AuthSignUpOptions private constructor(val userAttributes: List<AuthUserAttribute>) {

    class Builder {
        private var userAttributes = listOf<AuthUserAttribute>()

        fun userAttributes(userAttributes: List<AuthUserAttribute>) = apply { this.userAttributes = userAttributes.toList() }

        fun build() = AuthSignUpOptions(userAttributes)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
