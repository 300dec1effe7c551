/*
 * Navigation and login-state hooks that the login fragments call on their host activity, which
 * ForgotPasswordFragment checks for in onAttach. The host also holds the trip id and trip
 * authorization shared across the login flow.
 */
package com.renbevia.renbevia.login

import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.TripAuthorization

interface LoginActivityCallbacks {
    fun onSignUpClicked()
    fun onForgotPasswordClicked()
    fun onLogoutAndSwitchAccountsClicked()
    fun onShowConfirmSignUpScreen(logInInfo: LogInInfo)
    fun onShowEmailVerificationScreen()
    fun onShowResetPasswordScreen(email:String)
    fun onShowMFAScreen()
    fun shouldShowSignUp(): Boolean
    /**
     * A null user id does nothing.
     */
    fun onGoToTripsList(userId: Long?)
    fun finishLogin(loginResult: LoginResult)
    fun onBackToSignInClicked()
    var tripId: Long?
    var tripAuthorization: TripAuthorization?
}
