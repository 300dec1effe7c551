/*
 * Drives the authentication screens by holding one State in a MutableStateFlow, published
 * read-only as state, and changing it only inside handleEvent, which maps each Event to a copy of
 * State with a new screen or a toggled alert flag. Error events are funnelled back through
 * handleEvent: AuthenticationEncounteredError becomes AuthenticationRequiresNextStep or
 * AuthenticationIncorrect, and those pick the next screen or raise the failure alert. WeCreepin
 * parses a link and starts an Rx login through ServiceLocator.authenticationService, keeps its
 * Subscription in disposeBag until onCleared, and reports failure by sending CreepFailed.
 * Completion callbacks come from the caller inside events and are invoked without touching State.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.lifecycle.ViewModel

import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationError
import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationErrorReason
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.extensions.extractUUIDs

import rx.Subscription

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * showAutomatedLogoutAlert is read once, to seed the initial State, and is not kept as a field.
 */
class AuthenticationManagerViewModel(showAutomatedLogoutAlert: Boolean) : ViewModel() {

    /**
     * The alert flags are independent of screenState and of each other. Screen changes copy only
     * screenState, so a flag set to true stays true across screen transitions until its own
     * dismiss event clears it.
     */
    @Immutable
    data class State(
        val screenState: ScreenState,
        val isShowingAuthenticationFailedAlert: Boolean = false,
        val isShowingAdminDialog: Boolean = false,
        val isShowingCreepFailureAlert: Boolean = false,
        val isShowingAutomatedLogoutAlert: Boolean = false,
    )

    @Stable
    sealed class ScreenState {
        data object Onboarding : ScreenState()
        data object LogIn : ScreenState()
        data object CreateAccount : ScreenState()

        /**
         * Filled from the LogInInfo of a LoginRequiresConfirmSignUp next step, so it holds
         * whatever username and password that LogInInfo carried.
         */
        data class ConfirmSignUp(val username: String, val password: String) : ScreenState()

        /**
         * customFlow is true when reached from LoginRequiresCustomMFA and false when reached from
         * LoginRequiresMFA. Both cases use this same screen type.
         */
        data class SMSVerification(
            val customFlow: Boolean,
        ) :
            ScreenState()

        data object EmailVerification : ScreenState()
        data object ForgotPassword : ScreenState()

        data class ResetPassword(val username: String) : ScreenState()

        /**
         * The when has no else branch, so adding a ScreenState subclass will not compile until it
         * is placed in one branch. Only Onboarding, LogIn and CreateAccount return true.
         */
        val shouldShowLogo: Boolean
            get() = when (this) {
                is ConfirmSignUp, EmailVerification, ForgotPassword, is ResetPassword, is SMSVerification -> false
                CreateAccount, LogIn, Onboarding -> true
            }
    }

    sealed class Event {
        data object LogInTapped : Event()
        data object CreateAccountTapped : Event()
        data object ForgotPasswordTapped : Event()
        data class ShowResetPassword(val username: String) : Event()
        /**
         * The callback runs synchronously inside handleEvent, and State is left unchanged.
         */
        data class AuthenticationComplete(val onAuthenticationComplete: () -> Unit) : Event()
        data class AuthenticationEncounteredError(
            val error: Throwable,
            val loginInfo: LogInInfo?,
        ) : Event()

        data class AuthenticationRequiresNextStep(
            val reasonCode: AuthenticationErrorReason,
            val logInInfo: LogInInfo?,
        ) : Event()

        data object AuthenticationIncorrect : Event()
        data object DismissAuthenticationFailedAlert : Event()
        data object TappedAdminButton : Event()
        data object DismissedAdminDialog : Event()
        /**
         * onAuthenticationComplete is handed to loginWithCreepStuff and receives each LoginResult
         * the login emits. It is never called when the link cannot be parsed or the login errors.
         */
        data class WeCreepin(
            val creepLink: String,
            val onAuthenticationComplete: (LoginResult) -> Unit,
        ) : Event()

        data object CreepFailed : Event()
        data object DismissCreepFailedAlert : Event()
        data object DismissAutomatedLogoutAlert : Event()
    }

    /**
     * The first screen depends on the flavor: RENBEVIA_PRO starts at LogIn and skips Onboarding.
     * The automated logout alert can be raised only here, from the constructor argument; after
     * that it is only ever cleared.
     */
    private val mutableState: MutableStateFlow<State> = MutableStateFlow(
        State(
            screenState = if (appFlavor == AppFlavor.RENBEVIA_PRO) {
                ScreenState.LogIn
            } else {
                ScreenState.Onboarding
            },
            isShowingAutomatedLogoutAlert = showAutomatedLogoutAlert,
        )
    )

    /**
     * Read-only view of mutableState, so callers can only change State by sending events to
     * handleEvent.
     */
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Grows by one entry per started creep login. Entries are not removed when a login finishes,
     * only when onCleared runs.
     */
    private val disposeBag = mutableListOf<Subscription>()

    /**
     * Neither outcome changes screenState. onNext forwards each LoginResult to the caller's
     * callback, and onError discards the throwable and sends CreepFailed, which raises the creep
     * failure alert.
     */
    private fun loginWithCreepStuff(
        uuid: String,
        password: String,
        onAuthenticationComplete: (LoginResult) -> Unit,
    ) {
        val loginSubscription = ServiceLocator.authenticationService.loginCreep(uuid, password).subscribeOnMainThread(
            onNext = { loginResult ->
                onAuthenticationComplete(loginResult)
            },
            onError = {
                handleEvent(Event.CreepFailed)
            },
        )
        // Each subscription is kept so that onCleared can unsubscribe it.
        disposeBag += loginSubscription
    }

    /**
     * Unsubscribing stops any pending login from calling back into handleEvent or the caller's
     * callback after the view model is cleared. clear() then drops the references.
     */
    override fun onCleared() {
        disposeBag.forEach { it.unsubscribe() }
        disposeBag.clear()
        super.onCleared()
    }

    /**
     * Each branch either changes State through MutableStateFlow.update or re-enters handleEvent
     * with a more specific event. update applies its lambda atomically, retrying if another update
     * wins the race, so concurrent events do not overwrite each other's fields.
     */
    fun handleEvent(event: Event) {
        when (event) {
            Event.LogInTapped -> {
                mutableState.update { state ->
                    state.copy(
                        screenState = ScreenState.LogIn,
                    )
                }
            }
            Event.CreateAccountTapped -> {
                mutableState.update { state ->
                    state.copy(
                        screenState = ScreenState.CreateAccount,
                    )
                }
            }
            Event.ForgotPasswordTapped -> {
                mutableState.update { state ->
                    state.copy(
                        screenState = ScreenState.ForgotPassword,
                    )
                }
            }
            is Event.ShowResetPassword -> {
                mutableState.update { state ->
                    state.copy(
                        screenState = ScreenState.ResetPassword(event.username),
                    )
                }
            }
            is Event.AuthenticationComplete -> {
                event.onAuthenticationComplete()
            }
            is Event.AuthenticationEncounteredError -> {
                // Only an AuthenticationError carries a reasonCode that can select a next step.
                // Any other Throwable is treated as failed credentials and shows the failure
                // alert.
                if (event.error is AuthenticationError) {
                    handleEvent(
                        Event.AuthenticationRequiresNextStep(
                            reasonCode = event.error.reasonCode,
                            logInInfo = event.loginInfo
                        )
                    )
                } else {
                    handleEvent(Event.AuthenticationIncorrect)
                }
            }
            is Event.AuthenticationRequiresNextStep -> {
                // The reason code picks the screen. LoginRequiresMFA and LoginRequiresCustomMFA
                // both lead to SMSVerification with a different customFlow,
                // LoginRequiresConfirmSignUp leads to ConfirmSignUp, EmailNotVerified leads to
                // EmailVerification, and every other reason raises the failure alert.
                when (event.reasonCode) {
                    AuthenticationErrorReason.LoginRequiresMFA -> {
                        mutableState.update { state ->
                            state.copy(
                                screenState = ScreenState.SMSVerification(
                                    customFlow = false,
                                ),
                            )
                        }
                    }
                    AuthenticationErrorReason.LoginRequiresCustomMFA -> {
                        mutableState.update { state ->
                            state.copy(
                                screenState = ScreenState.SMSVerification(
                                    customFlow = true,
                                ),
                            )
                        }
                    }
                    AuthenticationErrorReason.LoginRequiresConfirmSignUp -> {
                        // ConfirmSignUp cannot be built without the credentials. The code logs,
                        // shows the failure alert through AuthenticationIncorrect, and returns so
                        // that no screen change follows.
                        if (event.logInInfo == null) {
                            RenbeviaLog.e("Login requires confirm sign up but log in information not found")
                            handleEvent(Event.AuthenticationIncorrect)
                            return
                        }

                        mutableState.update { state ->
                            state.copy(
                                screenState = ScreenState.ConfirmSignUp(
                                    username = event.logInInfo.username,
                                    password = event.logInInfo.password,
                                ),
                            )
                        }
                    }
                    AuthenticationErrorReason.EmailNotVerified -> {
                        mutableState.update { state ->
                            state.copy(
                                screenState = ScreenState.EmailVerification,
                            )
                        }
                    }
                    else -> {
                        // Unknown reasons leave screenState as it is and only set the failure
                        // alert. This is the same flag that AuthenticationIncorrect sets.
                        RenbeviaLog.e("Unhandled authentication next step ${event.reasonCode}")
                        mutableState.update { state ->
                            state.copy(
                                isShowingAuthenticationFailedAlert = true,
                            )
                        }
                    }
                }
            }
            Event.AuthenticationIncorrect -> {
                mutableState.update { state ->
                    state.copy(
                        isShowingAuthenticationFailedAlert = true,
                    )
                }
            }
            Event.DismissAuthenticationFailedAlert -> {
                mutableState.update { state ->
                    state.copy(
                        isShowingAuthenticationFailedAlert = false,
                    )
                }
            }
            Event.TappedAdminButton -> {
                mutableState.update { state ->
                    state.copy(
                        isShowingAdminDialog = true,
                    )
                }
            }
            Event.DismissedAdminDialog -> {
                mutableState.update { state ->
                    state.copy(
                        isShowingAdminDialog = false,
                    )
                }
            }
            is Event.WeCreepin -> {
                // Only the first extracted UUID is used. For a link of the form a/<uuid>/xyz,
                // uuids[0] is that UUID and the password is "xyz".
                val uuids = event.creepLink.extractUUIDs()
                // the last path segment of the link is used as the password
                val password = event.creepLink.split("/").lastOrNull()

                // A link without a UUID raises the same creep failure alert that CreepFailed
                // raises, without making any service call.
                if (uuids.isNotEmpty() && password != null) {
                    loginWithCreepStuff(
                        uuids[0],
                        password,
                        onAuthenticationComplete = event.onAuthenticationComplete,
                    )
                } else {
                    mutableState.update { state ->
                        state.copy(
                            isShowingCreepFailureAlert = true,
                        )
                    }
                }
            }
            // Sent from the onError of loginWithCreepStuff, and the same alert is also raised
            // directly when WeCreepin cannot parse its link.
            Event.CreepFailed -> {
                mutableState.update { state ->
                    state.copy(
                        isShowingCreepFailureAlert = true,
                    )
                }
            }
            Event.DismissCreepFailedAlert -> {
                mutableState.update { state ->
                    state.copy(
                        isShowingCreepFailureAlert = false,
                    )
                }
            }
            // The only event that touches this flag, so once it is cleared the automated logout
            // alert cannot return for this view model.
            Event.DismissAutomatedLogoutAlert -> {
                mutableState.update { state ->
                    state.copy(
                        isShowingAutomatedLogoutAlert = false,
                    )
                }
            }
        }
    }
}
