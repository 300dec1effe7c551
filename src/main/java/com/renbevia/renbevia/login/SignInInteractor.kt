/*
 * Lists the outcomes SignInPresenter reports back to the sign-in screen. Every method except
 * finishLogin and showEmailRequirements receives the progress dialog shown when sign-in started,
 * so the receiver can dismiss it.
 */
package com.renbevia.renbevia.login

import androidx.appcompat.app.AlertDialog

import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.core.uibases.BaseInteractor
import com.renbevia.travefycommon.LogInInfo

interface SignInInteractor : BaseInteractor {

    fun emailNotAllowedOnTrip(dialog: AlertDialog)

    fun finishLogin(loginResult: LoginResult)

    fun notProUserFailure(dialog: AlertDialog)

    fun showConfirmSignUpScreen(dialog: AlertDialog, signUpInfo: LogInInfo)

    fun showEmailRequirements()

    fun showEmailVerificationScreen(dialog: AlertDialog)

    fun showMFAScreen(dialog: AlertDialog)

    fun usernameLoginFailure(dialog: AlertDialog)

    fun usernameLoginSuccess(dialog: AlertDialog)
}
