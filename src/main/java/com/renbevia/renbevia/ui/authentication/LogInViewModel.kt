/*
 * Holds the log-in form's state and turns UI events into state changes and an authentication
 * request. The UI sends every action through handleEvent. TappedLogin marks the state as loading
 * and starts login, whose outcome comes back through handleEvent as LoginSucceeded or LoginFailed,
 * so the state is reset before the screen's callback runs. State lives in a MutableStateFlow that
 * is exposed read-only, and each request's subscription is kept until onCleared cancels it.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.lifecycle.ViewModel
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.travefycommon.HttpStatusCode
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.repositoriesimpl.RenbeviaNetworkException
import rx.Subscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class LogInViewModel : ViewModel() {
    data class State(
        val emailAddress: String = "",
        val isEmailValid: Boolean = false,
        val password: String = "",
        val isLoading: Boolean = false,
    ) {
        /**
         * Stays false while a request is running. Example: a valid email and the password "a" with
         * isLoading false give true, and the same values with isLoading true give false.
         */
        val isValid: Boolean
            get() = isEmailValid && password.isNotEmpty() && !isLoading
    }

    /**
     * The first four events come from the UI. LoginSucceeded and LoginFailed are posted by login
     * itself, wrapping the callbacks that the UI passed in TappedLogin.
     */
    sealed class Event {
        data class EmailAddressInput(val value: String, val isValid: Boolean) : Event()
        data class PasswordInput(val value: String) : Event()
        data class TappedLogin(
            val onAuthenticationSucceeded: (LoginResult) -> Unit,
            val onAuthenticationFailed: (Throwable, LogInInfo) -> Unit
        ) : Event()
        data class LoginSucceeded(val onSuccess: () -> Unit) : Event()
        data class LoginFailed(val onFailure: () -> Unit) : Event()
        data class TappedCreateAccount(val onTapCreateAccount: () -> Unit) : Event()
    }

    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Only login adds to this list, and only onCleared empties it completely.
     */
    private val disposeBag = mutableListOf<Subscription>()

    fun handleEvent(event: Event) {
        when (event) {
            is Event.EmailAddressInput -> mutableState.update {
                it.copy(emailAddress = event.value, isEmailValid = event.isValid)
            }

            is Event.PasswordInput -> mutableState.update { it.copy(password = event.value) }
            is Event.TappedLogin -> {
                // The email and password are read after the loading flag is set, so the request
                // uses the form values as they stand at the tap.
                mutableState.update { it.copy(isLoading = true) }
                val email = mutableState.value.emailAddress
                val password = mutableState.value.password
                login(
                    username = email,
                    password = password,
                    onAuthenticationSucceeded = event.onAuthenticationSucceeded,
                    onAuthenticationFailed = event.onAuthenticationFailed
                )
            }

            is Event.LoginSucceeded -> {
                // Clears the credentials before the success callback runs, so the callback already
                // sees an empty form.
                mutableState.update { it.copy(emailAddress = "", password = "", isLoading = false) }
                event.onSuccess()
            }

            is Event.LoginFailed -> {
                // Only the loading flag is reset, so the entered email and password remain for
                // another attempt.
                mutableState.update { it.copy(isLoading = false) }
                event.onFailure()
            }

            is Event.TappedCreateAccount -> {
                // Leaves isLoading untouched, so a request still in flight keeps isValid false.
                mutableState.update { it.copy(emailAddress = "", password = "") }
                event.onTapCreateAccount()
            }
        }
    }

    private fun login(
        username: String,
        password: String,
        onAuthenticationSucceeded: (LoginResult) -> Unit,
        onAuthenticationFailed: (Throwable, LogInInfo) -> Unit
    ) {
        // Each subscription is kept in disposeBag, one entry per login attempt; finished ones
        // are dropped before a new one is added.
        disposeBag.removeAll { it.isUnsubscribed }
        // Both outcomes go back through handleEvent rather than straight to the UI callbacks, so
        // the state update always runs before the callback.
        disposeBag += ServiceLocator.authenticationService
            .login(username, password, null)
            .subscribeOnMainThread(
                onNext = {
                    handleEvent(
                        Event.LoginSucceeded {
                            onAuthenticationSucceeded(it)
                        }
                    )
                },
                onError = {
                    handleEvent(
                        Event.LoginFailed {
                            // Passes the credentials captured when login was called, not the
                            // current state, which may have changed since.
                            onAuthenticationFailed(
                                it,
                                LogInInfo(username, password)
                            )
                        }
                    )
                },
                // Not reported when the server rejects the request or can't find the account
                reportError = { throwable ->
                    if (throwable is RenbeviaNetworkException) {
                        // Any other failure, including non-network errors, is reported; only a
                        // network error with status BadRequest or NotFound goes to onError
                        // unreported.
                        return@subscribeOnMainThread !(throwable.statusCode == HttpStatusCode.BadRequest || throwable.statusCode == HttpStatusCode.NotFound)
                    }
                    return@subscribeOnMainThread true
                }
            )
    }

    /**
     * Cancels any pending login so that its result is not delivered after the ViewModel is gone.
     */
    override fun onCleared() {
        disposeBag.forEach { it.unsubscribe() }
        disposeBag.clear()
        super.onCleared()
    }
}
