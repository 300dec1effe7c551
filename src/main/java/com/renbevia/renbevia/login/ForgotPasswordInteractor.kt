/*
 * Callbacks ForgotPasswordPresenter uses to report the result of a reset request back to its view.
 */
package com.renbevia.renbevia.login

import androidx.appcompat.app.AlertDialog
import com.renbevia.renbevia.core.uibases.BaseInteractor

interface ForgotPasswordInteractor: BaseInteractor {
    fun forgotPasswordSuccess(progressDialog: AlertDialog)
    fun forgotPasswordFailure(progressDialog: AlertDialog)
    fun showResetPasswordScreen()
}
