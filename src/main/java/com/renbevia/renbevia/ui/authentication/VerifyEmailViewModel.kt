/*
 * Runs the screen where a user enters an emailed verification code. The UI sends Events to handle,
 * which updates an immutable State held in a StateFlow and, for taps, starts requests on the
 * authentication service. Each request's outcome comes back on the main thread as another Event
 * passed to handle, so every state change goes through that one method. The mode picks between
 * confirming a new sign-up with username and password, and verifying the email alone. Navigation
 * after success or failure is left to callbacks supplied by the caller.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.lifecycle.ViewModel
import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationError
import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationErrorReason
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.travefycommon.LogInInfo
import rx.Subscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class VerifyEmailViewModel: ViewModel() {

    private val mutableState = MutableStateFlow(State())
    val state = mutableState.asStateFlow()
    /**
     * Holds every request subscription so that onCleared can cancel any still running once the
     * screen's view model is discarded.
     */
    private val disposeBag: MutableList<Subscription> = mutableListOf()

    /**
     * Unsubscribing here keeps late results from calling handle and firing UI callbacks after the
     * view model is gone.
     */
    override fun onCleared() {
        disposeBag.forEach { it.unsubscribe() }
        super.onCleared()
    }

    /**
     * The success value is wrapped in a VerificationSucceeded event, so state is reset before the
     * caller's callback receives the LoginResult.
     */
    private fun confirmSignUp(verificationCode: String, username: String, password: String, onAuthenticationSucceeded: (LoginResult) -> Unit, onAuthenticationFailed: (Throwable, LogInInfo) -> Unit) {
        ServiceLocator.authenticationService.confirmSignUp(
            verificationCode,
            logInInfo = LogInInfo(
                username = username,
                password = password
            )
        ).subscribeOnMainThread(
            { handle(event = Event.VerificationSucceeded { onAuthenticationSucceeded(it) }) },
            onError = {
                // An expired or wrong code keeps the user here; any other failure is passed on to the caller
                if (it is AuthenticationError &&
                    (it.reasonCode == AuthenticationErrorReason.CodeExpired || it.reasonCode == AuthenticationErrorReason.CodeMismatch)) {
                    handle(event = Event.ErrorVerifying)
                } else {
                    // The failure callback receives the same username and password in a new
                    // LogInInfo, so the caller can retry or route the user without reading them
                    // back from the mode.
                    handle(event = Event.ErrorLoggingIn { onAuthenticationFailed(it, LogInInfo(
                        username = username,
                        password = password
                    )) })
                }
            }
        ).let { disposeBag.add(it) }
    }

    /**
     * Both outcomes clear isResending through their events; a failure also raises the resend-error
     * alert instead of the success flag.
     */
    private fun resendConfirmSignUpCode(username: String) {
        ServiceLocator.authenticationService.resendSignUpCode(username).subscribeOnMainThread(
            onError = {
                handle(event = Event.ErrorResendingCode)
            },
            onComplete = {
                handle(event = Event.CodeResent)
            }
        ).also { disposeBag.add(it) }
    }

    private fun resendEmailVerificationCode() {
        ServiceLocator.authenticationService.resendEmailVerificationCode().subscribeOnMainThread(
            onError = {
                handle(event = Event.ErrorResendingCode)
            },
            onComplete = {
                handle(event = Event.CodeResent)
            }
        ).also { disposeBag.add(it) }
    }

    /**
     * No current password is sent, and every error, whatever its kind, is shown as a verification
     * error that leaves the user on this screen.
     */
    private fun verifyEmail(verificationCode: String, onAuthenticationSucceeded: (LoginResult) -> Unit) {
        ServiceLocator.authenticationService.confirmEmail(verificationCode, currentPassword = null).subscribeOnMainThread(
            {
                handle(event = Event.VerificationSucceeded { onAuthenticationSucceeded(it) })
            },
            onError = {
                handle(event = Event.ErrorVerifying)
            }
        ).also { disposeBag.add(it) }
    }

    /**
     * The one public entry for UI actions and for request results; each branch either only updates
     * state or also starts a request or invokes a callback.
     */
    fun handle(event: Event): Unit = when (event) {
        is Event.VerificationCodeInput -> mutableState.update { it.copy(verificationCode = event.value) }

        is Event.TappedVerifyEmail -> {
            // isVerifying stays true until VerificationSucceeded, ErrorVerifying or ErrorLoggingIn
            // clears it.
            mutableState.update { it.copy(isVerifying = true) }
            when (event.mode) {
                // The code is read from state when the tap is handled, so it is whatever the last
                // VerificationCodeInput stored.
                VerifyEmailMode.EmailVerification -> verifyEmail(verificationCode = state.value.verificationCode, onAuthenticationSucceeded = event.onAuthenticationSucceeded)
                is VerifyEmailMode.ConfirmSignUp -> confirmSignUp(
                    verificationCode = state.value.verificationCode,
                    username = event.mode.username,
                    password = event.mode.password,
                    onAuthenticationSucceeded = event.onAuthenticationSucceeded,
                    onAuthenticationFailed = event.onAuthenticationFailed
                )
            }
        }

        is Event.TappedResendCode -> {
            mutableState.update { it.copy(isResending = true) }
            when (event.mode) {
                VerifyEmailMode.EmailVerification -> resendEmailVerificationCode()
                is VerifyEmailMode.ConfirmSignUp -> resendConfirmSignUpCode(username = event.mode.username)
            }
            Unit
        }

        is Event.VerificationSucceeded -> {
            // The entered code is cleared before the callback runs; for example a code "123456"
            // becomes "" and isVerifying becomes false.
            mutableState.update { it.copy(verificationCode = "", isVerifying = false) }
            event.onAuthenticationSucceeded()
        }

        is Event.CodeResent -> mutableState.update { it.copy(isShowingResendSuccess = true, isResending = false) }

        is Event.ResendButtonStateReset -> mutableState.update { it.copy(isShowingResendSuccess = false) }

        is Event.ErrorLoggingIn -> {
            mutableState.update { it.copy(isVerifying = false) }
            event.onFailed()
        }

        is Event.ErrorVerifying -> mutableState.update { it.copy(isVerifying = false, isShowingErrorVerifyingEmailAlert = true) }

        is Event.ErrorResendingCode -> mutableState.update { it.copy(isResending = false, isShowingErrorResendingCodeAlert = true) }

        is Event.DismissErrorVerifyingEmailAlert -> mutableState.update { it.copy(isShowingErrorVerifyingEmailAlert = false) }

        is Event.DismissErrorResendingCodeAlert -> mutableState.update { it.copy(isShowingErrorResendingCodeAlert = false) }

        is Event.TappedReturnToLogin -> {
            // Clearing the code means a later return to this screen starts with an empty field.
            mutableState.update { it.copy(verificationCode = "") }
            event.onReturnToLogin()
        }
    }

    /**
     * Events that carry callbacks are data classes holding lambdas, so two such events are equal
     * only when they hold the same lambda instances.
     */
    sealed class Event {
        data class TappedVerifyEmail(
            val mode: VerifyEmailMode,
            val onAuthenticationSucceeded: (LoginResult) -> Unit,
            val onAuthenticationFailed: (Throwable, LogInInfo) -> Unit
        ) : Event()
        data class TappedResendCode(val mode: VerifyEmailMode) : Event()
        data object CodeResent : Event()
        data object ResendButtonStateReset : Event()
        data class VerificationSucceeded(val onAuthenticationSucceeded: () -> Unit) : Event()
        data class ErrorLoggingIn(val onFailed: () -> Unit) : Event()
        data object ErrorVerifying : Event()
        data object ErrorResendingCode: Event()
        data object DismissErrorVerifyingEmailAlert : Event()
        data object DismissErrorResendingCodeAlert : Event()
        data class TappedReturnToLogin(val onReturnToLogin: () -> Unit) : Event()
        data class VerificationCodeInput(val value: String) : Event()
    }

    /**
     * Each update copies this class, so collectors of state always see a whole new snapshot.
     */
    data class State(
        val verificationCode: String = "",
        val isVerifying: Boolean = false,
        val isResending: Boolean = false,
        val isShowingResendSuccess: Boolean = false,
        val isShowingErrorVerifyingEmailAlert: Boolean = false,
        val isShowingErrorResendingCodeAlert: Boolean = false
    ) {
        private val isVerificationCodeValid: Boolean
            get() = verificationCode.isNotEmpty()
        /**
         * An empty code gives the incomplete-code string resource id; any non-empty value, even
         * "1", gives null.
         */
        val verificationCodeValidationErrorMessage: Int?
            get() = if (!isVerificationCodeValid) {
                R.string.authentication_errors_incomplete_verification_code
            } else {
                null
            }

        /**
         * Only emptiness is checked, so a code of any length or content counts as valid.
         */
        val isValid: Boolean
            get() = isVerificationCodeValid
    }
}
