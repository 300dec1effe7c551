/*
 * Confirms a sign-in code through the authentication service and turns the outcome into
 * MFAInteractor callbacks. Since interactor is nullable, each callback is skipped when no
 * interactor is attached.
 */
package com.renbevia.renbevia.login

import androidx.appcompat.app.AlertDialog
import com.amplifyframework.AmplifyException
import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationError
import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationErrorReason
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.AuthenticationService
import com.renbevia.renbevia.core.uibases.BasePresenter

class MFAPresenter(interactor: MFAInteractor): BasePresenter<MFAInteractor>(interactor) {

    override fun onViewCreated() {
    }

    override fun onViewDestroyed() {
    }

    // Data
    private val authService: AuthenticationService =
        ServiceLocator.authenticationService

    // Actions
    internal fun onClickedSubmit(confirmationCode: String, tripKey: String?, dialog: AlertDialog) {
        // A blank code, for example three spaces, fails at once with no service call. The elvis
        // operator returns Unit when there is no interactor.
        if (confirmationCode.isBlank()) return interactor?.confirmationFailure(dialog) ?: Unit

        // Errors are routed by type. EmailNotVerified opens the verification screen, while any
        // other AuthenticationError or an AmplifyException counts as a bad code. Any other error
        // ends in errorFinishingLogin. Each emitted result goes to finishLogin, and on completion
        // confirmationSuccess dismisses the dialog.
        authService.confirmLogin(confirmationCode, tripKey).subscribeOnLifecycle(
            onError = { error ->
                when (error) {
                    is AuthenticationError -> when (error.reasonCode) {
                        AuthenticationErrorReason.EmailNotVerified -> interactor?.showEmailVerificationScreen(dialog)
                        else -> interactor?.confirmationFailure(dialog)
                    }
                    is AmplifyException -> interactor?.confirmationFailure(dialog)
                    else -> interactor?.errorFinishingLogin(dialog)
                }
            },
            onNext = { loginResult ->
                interactor?.finishLogin(loginResult)
            },
            onCompleted = {
                interactor?.confirmationSuccess(dialog)
            }
        )
    }
}
