/*
 * Runs a multi-factor confirmation screen as a state machine. The UI sends Events to handle, which
 * replaces an immutable State inside a StateFlow and may start RxJava requests on ServiceLocator's
 * authentication service. Each request's callbacks post follow-up events back into handle, so
 * every state change passes through that one method. Navigation is done by callbacks carried
 * inside events, and these run only after the state has been reset. Subscriptions are collected in
 * a list and cancelled in onCleared.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.lifecycle.ViewModel
import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationError
import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationErrorReason
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import rx.Subscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class MFAViewModel : ViewModel() {
    data class State(
        val confirmationCode: String = "",
        val isLoading: Boolean = false,
        val isSendingEmailCode: Boolean = false,
        val isShowingSendEmailCodeSuccess: Boolean = false,
        val isShowingMFAErrorAlert: Boolean = false,
        val isShowingSendEmailCodeErrorAlert: Boolean = false,
    ) {
        /**
         * Holds a string resource id when the code is empty and null otherwise, so "" gives
         * validation_empty and "123" gives null; it never checks length or format.
         */
        val confirmationCodeValidationErrorMessage: Int?
            get() = if (confirmationCode.isEmpty()) R.string.validation_empty else null

        val isValid: Boolean
            get() = confirmationCode.isNotEmpty()

        /**
         * This is true while a confirmation or an email-code request is in flight, so the UI can
         * block both actions with one flag.
         */
        val isDoingWork: Boolean
            get() = isLoading || isSendingEmailCode
    }

    /**
     * Some events are user actions; others, such as ConfirmationSucceeded or EmailCodeSent, are
     * posted only by confirm and sendEmailCode when a request finishes.
     */
    sealed class Event {
        data class ConfirmationCodeInput(val value: String) : Event()
        data class TappedSubmitCode(
            val onAuthenticationSucceeded: (LoginResult) -> Unit,
            val onAuthenticationFailed: (Throwable) -> Unit,
        ) : Event()
        /**
         * The login result is captured in the lambda, so handle can clear the code and loading
         * flag before the caller sees the result.
         */
        data class ConfirmationSucceeded(val onSuccess: () -> Unit): Event()
        data object ErrorSubmittingCode : Event()
        data object DismissErrorSubmittingCodeAlert : Event()
        data class ErrorLoggingIn(val onFailed: () -> Unit) : Event()
        data class TappedReturnToLogin(val onReturnToLogin: () -> Unit) : Event()
        data object SendCodeToEmail : Event()
        data object SendEmailButtonStateReset : Event()
        data object EmailCodeSent : Event()
        data object ErrorSendingEmailCode : Event()
        data object DismissErrorSendingEmailCodeAlert : Event()
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    private val disposeBag = mutableListOf<Subscription>()

    private fun confirm(
        confirmationCode: String,
        onAuthenticationSucceeded: (LoginResult) -> Unit,
        onAuthenticationFailed: (Throwable) -> Unit,
    ) {
        // challengeAnswer is always null here; each emitted LoginResult goes through
        // ConfirmationSucceeded.
        val subscription = ServiceLocator.authenticationService.confirmLogin(
            confirmationCode = confirmationCode,
            challengeAnswer = null,
        )
            .subscribeOnMainThread(
                onNext = { loginResult ->
                    handle(
                        Event.ConfirmationSucceeded(
                            onSuccess = { onAuthenticationSucceeded(loginResult) }
                        )
                    )
                },
                onError = {
                    if (it is AuthenticationError) {
                        // CodeExpired, CodeMismatch and LoginRequiresCustomMFA keep the user on
                        // the screen with an alert and the typed code intact. Any other reason, or
                        // any non-AuthenticationError, goes to ErrorLoggingIn, which clears the
                        // code and hands the throwable to the caller.
                        when (it.reasonCode) {
                            AuthenticationErrorReason.CodeExpired,
                            AuthenticationErrorReason.CodeMismatch,
                            AuthenticationErrorReason.LoginRequiresCustomMFA,
                            -> {
                                handle(Event.ErrorSubmittingCode)
                            }
                            else -> {
                                handle(Event.ErrorLoggingIn { onAuthenticationFailed(it) })
                            }
                        }
                    } else {
                        handle(Event.ErrorLoggingIn { onAuthenticationFailed(it) })
                    }
                }
            )
        // Subscriptions are collected here and unsubscribed in onCleared; until then the list
        // grows by one per submit or email request.
        disposeBag.add(subscription)
    }

    private fun sendEmailCode() {
        // Success is signalled in onComplete rather than onNext, so the request only has to finish
        // without error.
        val subscription = ServiceLocator.authenticationService.sendEmailMFACode()
            .subscribeOnMainThread(
                onError = { handle(Event.ErrorSendingEmailCode) },
                onComplete = { handle(Event.EmailCodeSent) },
            )
        disposeBag.add(subscription)
    }

    override fun onCleared() {
        // Unsubscribing keeps pending requests from calling handle after the view model is
        // cleared.
        disposeBag.forEach { it.unsubscribe() }
        disposeBag.clear()
        super.onCleared()
    }

    fun handle(event: Event) {
        when (event) {
            is Event.ConfirmationCodeInput -> mutableState.update { it.copy(confirmationCode = event.value) }
            is Event.TappedSubmitCode -> {
                // The code is read from state at submit time, not carried in the event, so the
                // last ConfirmationCodeInput value is what gets sent.
                mutableState.update { state -> state.copy(isLoading = true) }
                confirm(
                    confirmationCode = mutableState.value.confirmationCode,
                    onAuthenticationSucceeded = event.onAuthenticationSucceeded,
                    onAuthenticationFailed = event.onAuthenticationFailed
                )
            }
            is Event.ConfirmationSucceeded -> {
                // The code and loading flag are reset before onSuccess runs, so a screen that is
                // shown again starts empty.
                mutableState.update { it.copy(confirmationCode = "", isLoading = false) }
                event.onSuccess()
            }
            // The confirmation code is kept here, so the user can correct it and submit again once
            // the alert is dismissed.
            Event.ErrorSubmittingCode -> mutableState.update { it.copy(isLoading = false, isShowingMFAErrorAlert = true) }
            Event.DismissErrorSubmittingCodeAlert -> mutableState.update { it.copy(isShowingMFAErrorAlert = false) }
            is Event.ErrorLoggingIn -> {
                mutableState.update { it.copy(confirmationCode = "", isLoading = false) }
                event.onFailed()
            }
            is Event.TappedReturnToLogin -> {
                mutableState.update { it.copy(confirmationCode = "") }
                event.onReturnToLogin()
            }
            Event.SendCodeToEmail -> {
                mutableState.update { it.copy(isSendingEmailCode = true) }
                sendEmailCode()
            }
            // isShowingSendEmailCodeSuccess stays true until the UI sends
            // SendEmailButtonStateReset.
            Event.EmailCodeSent -> mutableState.update { it.copy(isSendingEmailCode = false, isShowingSendEmailCodeSuccess = true) }
            Event.SendEmailButtonStateReset -> mutableState.update { it.copy(isShowingSendEmailCodeSuccess = false) }
            Event.ErrorSendingEmailCode -> mutableState.update { it.copy(isSendingEmailCode = false, isShowingSendEmailCodeErrorAlert = true) }
            Event.DismissErrorSendingEmailCodeAlert -> mutableState.update { it.copy(isShowingSendEmailCodeErrorAlert = false) }
        }
    }
}
