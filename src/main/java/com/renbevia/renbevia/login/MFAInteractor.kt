/*
 * Declares the callbacks MFAPresenter uses to report a code-confirmation outcome. Every callback
 * except finishLogin receives the progress dialog so the receiver can dismiss it.
 */
package com.renbevia.renbevia.login

import androidx.appcompat.app.AlertDialog
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.core.uibases.BaseInteractor

interface MFAInteractor : BaseInteractor {
    fun notProUserFailure(dialog: AlertDialog)
    fun confirmationFailure(dialog: AlertDialog)
    fun errorFinishingLogin(dialog: AlertDialog)
    fun showEmailVerificationScreen(dialog: AlertDialog)
    fun confirmationSuccess(dialog: AlertDialog)
    fun finishLogin(loginResult: LoginResult)
}
