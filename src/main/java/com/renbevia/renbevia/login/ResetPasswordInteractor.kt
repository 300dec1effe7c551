/*
 * These are the callbacks a reset-password presenter uses to report the outcome, handing back the
 * progress dialog.
 */
package com.renbevia.renbevia.login

import androidx.appcompat.app.AlertDialog

import com.renbevia.renbevia.core.uibases.BaseInteractor

interface ResetPasswordInteractor : BaseInteractor {
    fun resetPasswordSuccess(dialog: AlertDialog)
    fun resetPasswordFailure(dialog: AlertDialog)
}
