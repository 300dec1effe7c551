/*
 * Handles the email verification screen's submit and resend taps, choosing the sign-up
 * confirmation path for Google accounts and the email confirmation path otherwise. Submit goes
 * through onClickedSubmit to confirmSignUp or confirmEmail, and resend goes through
 * onClickedResendCode to resendSignUpCode or resendEmailVerificationCode. Each service call's
 * outcome becomes one interactor callback. The dialog from the caller is passed unchanged to every
 * callback so the view can update it. The view lifecycle hooks do nothing.
 */
package com.renbevia.renbevia.login

import androidx.appcompat.app.AlertDialog

import com.amplifyframework.AmplifyException
import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationError
import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationErrorReason
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.uibases.BasePresenter
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.RenbeviaLog

class EmailVerificationPresenter(interactor: EmailVerificationInteractor) :
    BasePresenter<EmailVerificationInteractor>(interactor) {

    /**
     * Fetched once when the presenter is built and shared by all four authentication calls.
     */
    private val authService = ServiceLocator.getAuthenticationService()

    private fun confirmSignUp(code: String, loginInfo: LogInInfo, dialog: AlertDialog) {
        // The result callback passes the LoginResult on to finishLogin; the completion callback
        // reports confirmationSuccess on the same dialog.
        authService.confirmSignUp(code, loginInfo).subscribeOnLifecycle(
            { result ->
                interactor?.finishLogin(result)
            },
            { error ->
                if (error is AmplifyException || error.isBadCode()) {
                    // AmplifyException or a mismatched or expired code is reported as a bad code;
                    // any other error is treated as a failure to finish login.
                    interactor?.confirmationFailure(dialog)
                } else {
                    interactor?.errorFinishingLogin(dialog)
                }
            },
            {
                interactor?.confirmationSuccess(dialog)
            })
    }

    private fun confirmEmail(code: String, username: String?, dialog: AlertDialog) {
        // Uses the same outcome mapping as confirmSignUp, but confirms with the code and optional
        // username instead of the full LogInInfo.
        authService.confirmEmail(code, username).subscribeOnLifecycle(
            { result ->
                interactor?.finishLogin(result)
            },
            { error ->
                if (error is AmplifyException || error.isBadCode()) {
                    interactor?.confirmationFailure(dialog)
                } else {
                    interactor?.errorFinishingLogin(dialog)
                }
            },
            {
                interactor?.confirmationSuccess(dialog)
            })
    }

    private fun resendSignUpCode(dialog: AlertDialog, loginInfo: LogInInfo) {
        // Only the username from LogInInfo is sent, and there is no result callback, just failure
        // or completion.
        authService.resendSignUpCode(loginInfo.username).subscribeOnLifecycle(
            onError = {
                interactor?.resendCodeFailed(dialog)
            },
            onCompleted = {
                interactor?.resendCodeSuccess(dialog)
            })
    }

    private fun resendEmailVerificationCode(dialog: AlertDialog) {
        authService.resendEmailVerificationCode().subscribeOnLifecycle(
            onError = {
                interactor?.resendCodeFailed(dialog)
            },
            onCompleted = {
                interactor?.resendCodeSuccess(dialog)
            })
    }

    internal fun onClickedSubmit(confirmationCode: String, isGoogleAccount: Boolean, signUpInfo: LogInInfo?,
                                 username: String?, dialog: AlertDialog) {
        // Rejects input without calling the service: a blank code such as "   ", or a Google
        // account with no signUpInfo, goes straight to confirmationFailure.
        if (confirmationCode.isBlank() || (isGoogleAccount && signUpInfo == null)) {
            interactor?.confirmationFailure(dialog)
            return
        }

        // Google accounts confirm through the sign-up flow with the full LogInInfo; other accounts
        // confirm the email with the username.
        if (isGoogleAccount) {
            if (signUpInfo != null) {
                confirmSignUp(confirmationCode, signUpInfo, dialog)
            } else RenbeviaLog.e("Error submitting Amplify confirmation code, signUpInfo:$signUpInfo")
        } else confirmEmail(confirmationCode, username, dialog)
    }

    /**
     * With the defaults, a call that passes only the dialog takes the email resend path.
     */
    internal fun onClickedResendCode(dialog: AlertDialog, isGoogleAccount: Boolean = false, signUpInfo: LogInInfo? = null) {
        // Unlike submit, a missing signUpInfo for a Google account is only logged, so no
        // interactor callback fires.
        if (isGoogleAccount) {
            if (signUpInfo != null) {
                resendSignUpCode(dialog, signUpInfo)
            } else RenbeviaLog.e("Error resending Amplify confirmation code, signUpInfo:$signUpInfo")
        } else resendEmailVerificationCode(dialog)
    }

    /**
     * Logs the user out through the user service; the interactor is not notified.
     */
    fun backToSignInTapped() {
        // The result is only subscribed on the main thread.
        ServiceLocator.getUserService().logout().subscribeOnMainThread()
    }

    /** The repository reports a wrong or expired code as an AuthenticationError. */
    private fun Throwable.isBadCode() = this is AuthenticationError &&
        (reasonCode == AuthenticationErrorReason.CodeMismatch || reasonCode == AuthenticationErrorReason.CodeExpired)

    override fun onViewCreated() {}
    override fun onViewDestroyed() {}
}
