// Stand-in for Amplify Android's auth results (com.amplifyframework.auth.result).
package com.amplifyframework.auth.result

import com.amplifyframework.auth.AuthException
import com.amplifyframework.auth.result.step.AuthNextSignInStep
import com.amplifyframework.auth.result.step.AuthNextSignUpStep

data class AuthSignInResult(val isSignedIn: Boolean, val nextStep: AuthNextSignInStep)

data class AuthSignUpResult(val isSignUpComplete: Boolean, val nextStep: AuthNextSignUpStep, val userId: String?)

data class AuthResetPasswordResult(val isPasswordReset: Boolean)

/**
 * Empty here, while Amplify's Cognito sign-out results tell complete, partial and failed sign-outs
 * apart.
 */
class AuthSignOutResult

/** A session value, or the error that kept it from being fetched. */
data class AuthSessionResult<T>(val value: T?, val error: AuthException?) {
    companion object {
        @JvmStatic fun <T> success(value: T?) = AuthSessionResult(value, null)
        @JvmStatic fun <T> failure(error: AuthException) = AuthSessionResult<T>(null, error)
    }
}
