/*
 * Holds the reset-password form and alert state and turns UI events into new state. Every change
 * goes through handle, which swaps in an updated copy of State so observers of the StateFlow get
 * each snapshot. Tapping reset shows loading and starts an authentication-service call, whose
 * result is fed back to handle as a succeeded or failed event that clears loading and shows the
 * matching alert. Returning to login or dismissing the success alert wipes the typed code and
 * password before running the caller's callback.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.lifecycle.ViewModel
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import rx.Subscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ResetPasswordViewModel : ViewModel() {
    data class State(
        val confirmationCode: String = "",
        val newPassword: String = "",
        val isPasswordLengthRequirementMet: Boolean = false,
        val isLoading: Boolean = false,
        val isShowingResetPasswordFailureAlert: Boolean = false,
        val isShowingResetPasswordSuccessAlert: Boolean = false,
    ) {
        private val isConfirmationCodeValid: Boolean
            get() = confirmationCode.isNotEmpty()

        /**
         * Gives a string resource id only while the code is empty, e.g. "" gives
         * fields_must_not_be_empty and "123456" gives null.
         */
        val confirmationCodeValidationErrorMessage: Int?
            get() = if (isConfirmationCodeValid) null else R.string.fields_must_not_be_empty

        /**
         * Needs a non-empty code and the length flag from the last password input; the password
         * text itself is not checked here.
         */
        val isValid: Boolean
            get() = isConfirmationCodeValid && isPasswordLengthRequirementMet
    }

    sealed class Event {
        data class ConfirmationCodeInput(val value: String) : Event()
        /**
         * The length check is done by the sender, which passes its result as isValid.
         */
        data class NewPasswordInput(val value: String, val isValid: Boolean) : Event()
        data class TappedReturnToLogin(val onReturnToLogin: () -> Unit) : Event()
        data class TappedResetPassword(val username: String) : Event()
        data object ResetPasswordSucceeded : Event()
        data class DismissResetPasswordSuccessAlert(val onReturnToLogin: () -> Unit) : Event()
        data object ResetPasswordFailed : Event()
        data object DismissResetPasswordFailureAlert : Event()
    }

    private val mutableState: MutableStateFlow<State> = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    private val disposeBag: MutableList<Subscription> = mutableListOf()

    private fun resetPassword(
        confirmationCode: String,
        username: String,
        newPassword: String,
    ) {
        // Both outcomes re-enter handle, so the request result updates state the same way user
        // input does.
        val subscription = ServiceLocator.authenticationService
            .resetPassword(confirmationCode, username, newPassword)
            .subscribeOnMainThread(
                onNext = {
                    handle(Event.ResetPasswordSucceeded)
                },
                onError = {
                    handle(Event.ResetPasswordFailed)
                },
            )
        // Subscriptions are kept here and unsubscribed in onCleared.
        disposeBag.add(subscription)
    }

    override fun onCleared() {
        disposeBag.forEach { it.unsubscribe() }
        disposeBag.clear()
        super.onCleared()
    }

    /**
     * Each branch replaces state through update with a copy, so fields a branch does not name keep
     * their values.
     */
    fun handle(event: Event) {
        when (event) {
            is Event.ConfirmationCodeInput -> mutableState.update { it.copy(confirmationCode = event.value) }

            is Event.NewPasswordInput -> mutableState.update {
                it.copy(newPassword = event.value, isPasswordLengthRequirementMet = event.isValid)
            }

            is Event.TappedReturnToLogin -> {
                // Clearing before the callback leaves the form empty if this state is shown again.
                mutableState.update { it.copy(confirmationCode = "", newPassword = "") }
                event.onReturnToLogin()
            }

            is Event.TappedResetPassword -> {
                // Only the succeeded and failed events set isLoading back to false.
                mutableState.update { it.copy(isLoading = true) }
                // Code and password come from the current state; only the username comes from the
                // event.
                resetPassword(
                    confirmationCode = mutableState.value.confirmationCode,
                    username = event.username,
                    newPassword = mutableState.value.newPassword,
                )
            }

            is Event.ResetPasswordSucceeded -> mutableState.update {
                it.copy(
                    isLoading = false,
                    isShowingResetPasswordSuccessAlert = true,
                )
            }

            is Event.DismissResetPasswordSuccessAlert -> {
                // As with TappedReturnToLogin, the inputs are wiped and the alert closed before
                // the callback runs.
                mutableState.update {
                    it.copy(
                        confirmationCode = "",
                        newPassword = "",
                        isShowingResetPasswordSuccessAlert = false,
                    )
                }
                event.onReturnToLogin()
            }

            is Event.ResetPasswordFailed -> mutableState.update {
                // The typed code and password stay set, so they are still there after the alert is
                // dismissed.
                it.copy(isLoading = false, isShowingResetPasswordFailureAlert = true)
            }

            is Event.DismissResetPasswordFailureAlert -> mutableState.update {
                it.copy(isShowingResetPasswordFailureAlert = false)
            }
        }
    }
}
