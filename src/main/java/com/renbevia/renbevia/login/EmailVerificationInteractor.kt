/*
 * Callbacks through which EmailVerificationPresenter reports confirmation and resend outcomes to
 * the screen; most take an AlertDialog, which the presenter hands back from its callers, while
 * finishLogin takes the LoginResult.
 */
package com.renbevia.renbevia.login

import androidx.appcompat.app.AlertDialog

import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.core.uibases.BaseInteractor

interface EmailVerificationInteractor : BaseInteractor {

    fun notProUserFailure(dialog: AlertDialog)

    fun confirmationSuccess(dialog: AlertDialog)
    fun confirmationFailure(dialog: AlertDialog)
    fun resendCodeFailed(dialog: AlertDialog)
    fun resendCodeSuccess(dialog: AlertDialog)
    fun finishLogin(result: LoginResult)
    fun errorFinishingLogin(dialog: AlertDialog)
}
