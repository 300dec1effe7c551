/*
 * Drives a forgot-password screen. The UI sends Events to handle, which folds each one into an
 * immutable State published as a StateFlow and calls any navigation callback the event carries.
 * Tapping send sets isLoading, then calls the authentication service's forgotPassword with the
 * current email. The service's result comes back through handle as a success or failure event, so
 * every state change passes through the same switch. Each subscription is kept until onCleared
 * unsubscribes it.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.lifecycle.ViewModel

import com.renbevia.repositoriesimpl.repositories.implementations.ForgotPasswordMode
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread

import rx.Subscription

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ForgotPasswordViewModel : ViewModel() {

    data class State(
        val emailAddress: String = "",
        val isEmailValid: Boolean = false,
        val isLoading: Boolean = false,
        val isShowingResetInstructionsSentAlert: Boolean = false,
        val isShowingSendResetInstructionsFailureError: Boolean = false,
    ) {
        /**
         * Mirrors isEmailValid alone. It does not look at emailAddress or isLoading, so the form
         * counts as valid whenever the last input event said so.
         */
        val isFormValid: Boolean
            get() = isEmailValid
    }

    sealed class Event {

        data class EmailAddressInput(
            val value: String,
            val isValid: Boolean,
        ) : Event()

        /**
         * The callback takes the email. sendPasswordResetInstructions wraps it in a no-argument
         * lambda that already holds the address used for the request.
         */
        data class TappedSendResetInstructions(
            val onContinueToPasswordReset: (email: String) -> Unit,
        ) : Event()

        data class SendResetInstructionsSucceeded(
            val mode: ForgotPasswordMode,
            val onContinueToPasswordReset: () -> Unit,
        ) : Event()

        data object SendResetInstructionsFailed : Event()

        data object DismissSendResetInstructionsFailedError : Event()

        data class TappedReturnToLogin(
            val onReturnToLogin: () -> Unit,
        ) : Event()

        data class DismissResetInstructionsSentAlert(
            val onReturnToLogin: () -> Unit,
        ) : Event()
    }

    // State

    private val _state: MutableStateFlow<State> = MutableStateFlow(State())

    /**
     * Read-only view of _state, so only handle can change the state.
     */
    val state: StateFlow<State> = _state.asStateFlow()

    // Subscriptions

    private val disposeBag: MutableList<Subscription> = mutableListOf()

    // Methods

    fun handle(event: Event) {
        when (event) {
            is Event.EmailAddressInput -> {
                _state.update {
                    it.copy(
                        emailAddress = event.value,
                        isEmailValid = event.isValid,
                    )
                }
            }

            is Event.TappedSendResetInstructions -> {
                _state.update {
                    it.copy(
                        isLoading = true,
                    )
                }

                // Reads _state.value after the update above, so the address sent is the latest one
                // from EmailAddressInput.
                sendPasswordResetInstructions(
                    emailAddress = _state.value.emailAddress,
                    onContinueToPasswordReset = event.onContinueToPasswordReset,
                )
            }
            is Event.SendResetInstructionsSucceeded -> {
                // Cognito clears the email and moves straight to the reset screen; RenbeviaAuth
                // keeps the email and shows an alert instead. Any other mode leaves isLoading
                // true, so the spinner stays up.
                when (event.mode) {
                    ForgotPasswordMode.Cognito -> {
                        _state.update {
                            it.copy(
                                emailAddress = "",
                                isLoading = false,
                            )
                        }
                        event.onContinueToPasswordReset()
                    }
                    ForgotPasswordMode.RenbeviaAuth -> {
                        _state.update {
                            it.copy(
                                isLoading = false,
                                isShowingResetInstructionsSentAlert = true,
                            )
                        }
                    }
                    else -> { /* Nothing to do */ }
                }
            }
            // The failure path leaves emailAddress alone, so the user can dismiss the error and
            // send again without retyping.
            Event.SendResetInstructionsFailed -> {
                _state.update {
                    it.copy(
                        isLoading = false,
                        isShowingSendResetInstructionsFailureError = true,
                    )
                }
            }
            Event.DismissSendResetInstructionsFailedError -> {
                _state.update {
                    it.copy(
                        isShowingSendResetInstructionsFailureError = false,
                    )
                }
            }
            is Event.TappedReturnToLogin -> {
                // The email is cleared before the callback, so the state is already reset when the
                // app navigates back to login.
                _state.update { it.copy(emailAddress = "") }
                event.onReturnToLogin()
            }
            is Event.DismissResetInstructionsSentAlert -> {
                // Dismissing the sent alert also clears the email that the RenbeviaAuth branch
                // kept, then navigates back to login.
                _state.update {
                    it.copy(
                        emailAddress = "",
                        isShowingResetInstructionsSentAlert = false,
                    )
                }
                event.onReturnToLogin()
            }
        }
    }

    private fun sendPasswordResetInstructions(
        emailAddress: String,
        onContinueToPasswordReset: (email: String) -> Unit
    ) {
        // Both outcomes are fed back into handle as events instead of changing _state here, so the
        // success and failure rules stay in one place. onNext is called once for each value
        // forgotPassword emits, and each value is treated as a separate success.
        val disposable = ServiceLocator.authenticationService
            .forgotPassword(emailAddress)
            .subscribeOnMainThread(
                onNext = {
                    handle(
                        Event.SendResetInstructionsSucceeded(
                            mode = it,
                            onContinueToPasswordReset = { onContinueToPasswordReset(emailAddress) },
                        )
                    )
                },
                onError = {
                    handle(Event.SendResetInstructionsFailed)
                },
            )

        // Subscriptions are collected here; the list grows by one per send tap until onCleared
        // unsubscribes them.
        disposeBag.add(disposable)
    }

    /**
     * Runs when the ViewModel is destroyed. Every stored subscription is unsubscribed, so no later
     * result can call handle or a navigation callback.
     */
    override fun onCleared() {
        disposeBag.forEach { it.unsubscribe() }
        // Emptying the list drops the references to the finished subscriptions.
        disposeBag.clear()
        super.onCleared()
    }
}
