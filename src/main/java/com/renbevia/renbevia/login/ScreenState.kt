/*
 * These are the login-flow screens as a closed set, and only StateResetPassword carries data: the
 * username for the reset.
 */
package com.renbevia.renbevia.login

sealed class ScreenState {
    data object StateLogin: ScreenState()
    data object StateLogout: ScreenState()
    data object StateCreateAccount: ScreenState()
    data object StateForgotPassword: ScreenState()
    data object StateEmailVerification: ScreenState()
    data object StateConfirmSignUp: ScreenState()
    data object StateMFA: ScreenState()
    data class StateResetPassword(val username: String): ScreenState()
}
