package com.renbevia.renbevia.login

import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.TripAuthorization

/**
 * Navigation and login state the login screens require from their host activity.
 */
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
     * Nullable so callers can navigate without a specific trip.
     */
    fun onGoToTripsList(tripId: Long?)
    fun finishLogin(loginResult: LoginResult)
    fun onBackToSignInClicked()
    var tripId: Long?
    var tripAuthorization: TripAuthorization?
}
