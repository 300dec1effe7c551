/*
 * Sends a forgot-password request for an email and reports the outcome to the view through
 * ForgotPasswordInteractor. It passes the caller's progress dialog back so the view can dismiss
 * it.
 */
package com.renbevia.renbevia.login

import androidx.appcompat.app.AlertDialog
import com.renbevia.repositoriesimpl.repositories.implementations.ForgotPasswordMode
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.uibases.BasePresenter

class ForgotPasswordPresenter(interactor: ForgotPasswordInteractor): BasePresenter<ForgotPasswordInteractor>(interactor) {
    private val authService = ServiceLocator.authenticationService

    internal fun onClickedSubmit(
        email: String,
        notifier: AlertDialog
    ) {
        // A blank email, such as one made only of spaces, is reported as failure without calling
        // the service.
        if (email.isBlank()) {
            interactor?.forgotPasswordFailure(notifier)
            return
        }

        val forgotPasswordAwaiter = authService.forgotPassword(email)
        // When the emitted mode is Cognito, the view is told to open the reset-password screen;
        // the other two handlers report failure or success with the same dialog.
        forgotPasswordAwaiter.subscribeOnLifecycle(
            { mode ->
                if (mode == ForgotPasswordMode.Cognito) {
                    interactor?.showResetPasswordScreen()
                }
            },
            {
                interactor?.forgotPasswordFailure(notifier)
            },
            {
                interactor?.forgotPasswordSuccess(notifier)
            }
        )
    }

    override fun onViewCreated() {

    }

    override fun onViewDestroyed() {

    }

}
