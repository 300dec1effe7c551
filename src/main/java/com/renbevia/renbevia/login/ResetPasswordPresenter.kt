/*
 * Checks the reset inputs and asks the authentication service to reset the password. Completion or
 * error is sent to the interactor together with the dialog passed in, so the view can dismiss it.
 */
package com.renbevia.renbevia.login

import androidx.appcompat.app.AlertDialog

import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.uibases.BasePresenter

class  ResetPasswordPresenter(
    interactor: ResetPasswordInteractor
    ) : BasePresenter<ResetPasswordInteractor>(interactor) {
    /**
     * The service is looked up once, when the presenter is built, and reused for every submit.
     */
    private val authService = ServiceLocator.getAuthenticationService()

    override fun onViewCreated() {
    }

    override fun onViewDestroyed() {

    }


    internal fun onClickedSubmit(
        confirmationCode: String,
        username: String,
        newPassword: String,
        dialog: AlertDialog
    ) {

        // If any of the code, username or password is blank, failure is reported at once and the
        // service is never called.
        if(!(confirmationCode.isNullOrBlank()) && !(username.isNullOrBlank()) && !(newPassword.isNullOrBlank())) {
            //dialog should dismiss either onComplete or onError
            authService.resetPassword(confirmationCode, username, newPassword).subscribeOnLifecycle(
                onError = { interactor?.resetPasswordFailure(dialog) },
                onCompleted = { interactor?.resetPasswordSuccess(dialog) }
            )

        } else {
            // The interactor may be null, in which case no callback runs and the dialog stays
            // open.
            interactor?.resetPasswordFailure(dialog)
        }
    }

}
