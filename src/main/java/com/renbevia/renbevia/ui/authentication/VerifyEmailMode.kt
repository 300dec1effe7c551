/*
 * Two modes: ConfirmSignUp carries mutable credentials, and EmailVerification carries no data.
 */
package com.renbevia.renbevia.ui.authentication

sealed class VerifyEmailMode {
    data class ConfirmSignUp(var username: String, var password: String) : VerifyEmailMode()

    data object EmailVerification : VerifyEmailMode()
}
