/*
 * Backs an account-creation form: the UI sends every user action as an Event to handleEvent, which
 * folds it into an immutable State exposed through a StateFlow. Submitting reads the current
 * snapshot, checks isFormValid, sets isLoading and starts a sign-up call whose callbacks feed
 * their outcome back into handleEvent as further events. Pro flavors also load business types at
 * construction and must supply a phone number and business type. Subscriptions go into a shared
 * list that is unsubscribed when the view model is cleared.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.lifecycle.ViewModel
import com.renbevia.repositoriesimpl.RenbeviaNetworkException
import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationError
import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationErrorReason
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.openWebPage
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.HttpStatusCode
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.isPro
import com.renbevia.travefycommon.models.BusinessType
import com.renbevia.travefycommon.termsOfServiceUrl
import rx.Subscription
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class CreateAccountViewModel : ViewModel() {

    /**
     * Snapshot of the whole form; every change goes through copy, so the flags here reflect only
     * the last input events and never validate anything themselves.
     */
    data class State(
        val fullName: String = "",
        val emailAddress: String = "",
        val isEmailValid: Boolean = false,
        val phoneNumberDisplay: String = "",
        val phoneNumberFormatted: String? = null,
        val isPhoneNumberValid: Boolean = false,
        val isBusinessTypeMenuOpen: Boolean = false,
        val businessTypes: List<BusinessType>? = null,
        val businessType: BusinessType? = null,
        val password: String = "",
        val isPasswordLengthRequirementMet: Boolean = false,
        val isTermsAndConditionsChecked: Boolean = false,
        val isLoading: Boolean = false,
        val isShowingGenericAccountCreationError: Boolean = false,
        val isShowingWeakPasswordError: Boolean = false
    ) {

        /**
         * Any non-empty string counts, so a single space passes.
         */
        private val isFullNameValid: Boolean
            get() = fullName.isNotEmpty()

        private val isBusinessTypeValid: Boolean
            get() = businessType != null

        /**
         * These getters return string resource IDs, or null when the field is valid, so the UI can
         * use null to mean no error.
         */
        val fullNameValidationErrorMessage: Int?
            get() = if (isFullNameValid) null else R.string.validation_error_full_name

        val phoneNumberValidationErrorMessage: Int?
            get() = if (isPhoneNumberValid) null else R.string.validation_error_complete_phone_number

        val businessTypeValidationErrorMessage: Int?
            get() = if (isBusinessTypeValid) null else R.string.validation_error_select_business_type

        fun isFormValid(): Boolean {
            // Non-pro flavors ignore phone and business type entirely, e.g. a non-pro form with no
            // business type can still be valid; pro needs both.
            val isProValid = !appFlavor.isPro || (isPhoneNumberValid && isBusinessTypeValid)

            // Including !isLoading makes the form invalid while a request is in flight, so a
            // second create tap is ignored rather than starting another sign-up.
            return (isFullNameValid &&
                    isEmailValid &&
                    isProValid &&
                    isPasswordLengthRequirementMet &&
                    isTermsAndConditionsChecked &&
                    !isLoading)
        }
    }

    /**
     * Some events come from the UI and others are raised internally from request callbacks; the
     * callback-carrying events let the caller decide navigation after the state is updated.
     */
    sealed class Event {
        data object LoadBusinessTypes : Event()
        data class BusinessTypesLoaded(val businessTypes: List<BusinessType>?) : Event()
        data class FullNameInput(val value: String) : Event()
        data class EmailAddressInput(val value: String, val isValid: Boolean) : Event()
        data class PhoneNumberInput(
            val displayValue: String,
            val isValid: Boolean,
            val formattedValue: String?
        ) : Event()

        data class BusinessTypeSelected(val value: BusinessType) : Event()
        data class PasswordInput(val value: String, val isValid: Boolean) : Event()
        data object TappedTermsAndConditionsCheckbox : Event()
        data object TappedTermsAndConditionsLink : Event()
        /**
         * onAuthenticationSucceeded receives the sign-up result directly;
         * onAuthenticationRequiresNextStep gets the error reason plus the credentials the user
         * typed.
         */
        data class TappedCreateAccount(
            val onAuthenticationSucceeded: (result: LoginResult) -> Unit,
            val onAuthenticationRequiresNextStep: (reasonCode: AuthenticationErrorReason, logInInfo: LogInInfo) -> Unit
        ) : Event()

        data object CreateAccountFailed : Event()
        data object CreateAccountFailedPasswordTooWeak : Event()
        data object DismissFailedAccountCreationAlert : Event()
        data object DismissPasswordTooWeakAlert : Event()
        /**
         * Wraps a no-argument callback so the state can be cleared before the caller's follow-up
         * runs.
         */
        data class LoginRequiresNextStep(
            val onAuthenticationRequiresNextStep: () -> Unit
        ) : Event()

        data class LoginSucceeded(val onSuccess: () -> Unit) : Event()
        data class TappedAlreadyHaveAnAccount(val onTapLogin: () -> Unit) : Event()
    }

    private val mutableState = MutableStateFlow(State())

    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Holds every subscription started here; entries are added on each request and only removed in
     * onCleared.
     */
    private val disposeBag = mutableListOf<Subscription>()

    /**
     * Business types are needed only for the pro form, so non-pro flavors never request them.
     */
    init {
        if (appFlavor.isPro) {
            handleEvent(Event.LoadBusinessTypes)
        }
    }

    /**
     * Each branch replaces state via update, which applies the copy atomically against the latest
     * value.
     */
    fun handleEvent(event: Event) {
        when (event) {
            Event.LoadBusinessTypes -> loadBusinessTypes()
            is Event.BusinessTypesLoaded -> mutableState.update { it.copy(businessTypes = event.businessTypes) }
            is Event.FullNameInput -> mutableState.update { it.copy(fullName = event.value) }
            is Event.EmailAddressInput -> {
                mutableState.update {
                    it.copy(
                        emailAddress = event.value,
                        isEmailValid = event.isValid
                    )
                }
            }

            is Event.BusinessTypeSelected -> mutableState.update { it.copy(businessType = event.value) }
            is Event.PhoneNumberInput -> {
                mutableState.update {
                    it.copy(
                        phoneNumberDisplay = event.displayValue,
                        phoneNumberFormatted = event.formattedValue,
                        isPhoneNumberValid = event.isValid
                    )
                }
            }

            is Event.PasswordInput -> {
                mutableState.update {
                    it.copy(
                        password = event.value,
                        isPasswordLengthRequirementMet = event.isValid
                    )
                }
            }

            // Toggles from the current value, so two taps return it to unchecked.
            Event.TappedTermsAndConditionsCheckbox -> {
                mutableState.update { it.copy(isTermsAndConditionsChecked = !it.isTermsAndConditionsChecked) }
            }

            Event.TappedTermsAndConditionsLink -> openTermsAndConditions()

            is Event.TappedCreateAccount -> {
                // The snapshot is taken before isLoading is set; otherwise isFormValid would see
                // isLoading true and reject the submit.
                val currentState = mutableState.value
                if (!currentState.isFormValid()) {
                    return
                }

                // Set before the request starts so the UI can show progress and repeated taps fail
                // the isFormValid check.
                mutableState.update { it.copy(isLoading = true) }

                // Values come from the captured snapshot, so edits made while the request runs are
                // not sent.
                createAccount(
                    fullName = currentState.fullName,
                    emailAddress = currentState.emailAddress,
                    phoneNumberFormatted = currentState.phoneNumberFormatted,
                    businessType = currentState.businessType,
                    password = currentState.password,
                    flavor = appFlavor,
                    onAuthenticationSucceeded = event.onAuthenticationSucceeded,
                    onAuthenticationRequiresNextStep = event.onAuthenticationRequiresNextStep
                )
            }

            // Both failure events reset isLoading so the form can be submitted again once the
            // alert is dismissed.
            Event.CreateAccountFailedPasswordTooWeak -> {
                mutableState.update { it.copy(isLoading = false, isShowingWeakPasswordError = true) }
            }


            Event.CreateAccountFailed -> {
                mutableState.update {
                    it.copy(
                        isLoading = false,
                        isShowingGenericAccountCreationError = true
                    )
                }
            }

            Event.DismissFailedAccountCreationAlert -> {
                mutableState.update { it.copy(isShowingGenericAccountCreationError = false) }
            }

            Event.DismissPasswordTooWeakAlert -> {
                mutableState.update { it.copy(isShowingWeakPasswordError = false) }
            }

            is Event.LoginRequiresNextStep -> {
                // Clears name, email, password, the terms box and loading; phone, business type
                // and the validity flags keep their values, but isFormValid stays false because
                // fullName is now empty.
                mutableState.update {
                    it.copy(
                        fullName = "",
                        emailAddress = "",
                        password = "",
                        isTermsAndConditionsChecked = false,
                        isLoading = false
                    )
                }
                event.onAuthenticationRequiresNextStep()
            }


            is Event.LoginSucceeded -> {
                mutableState.update {
                    it.copy(
                        fullName = "",
                        emailAddress = "",
                        password = "",
                        isTermsAndConditionsChecked = false,
                        isLoading = false
                    )
                }
                event.onSuccess()
            }

            is Event.TappedAlreadyHaveAnAccount -> {
                mutableState.update {
                    it.copy(
                        fullName = "",
                        emailAddress = "",
                        password = "",
                        isTermsAndConditionsChecked = false,
                        isLoading = false
                    )
                }
                event.onTapLogin()
            }
        }
    }

    /**
     * Receives values rather than reading state so the request uses exactly what was validated.
     */
    private fun createAccount(
        fullName: String,
        emailAddress: String,
        phoneNumberFormatted: String?,
        businessType: BusinessType?,
        password: String,
        flavor: AppFlavor,
        onAuthenticationSucceeded: (result: LoginResult) -> Unit,
        onAuthenticationRequiresNextStep: (reasonCode: AuthenticationErrorReason, logInInfo: LogInInfo) -> Unit
    ) {
        // Pro accounts also need a phone number and a business type
        val isProValid = !flavor.isPro || (!phoneNumberFormatted.isNullOrBlank() &&
                businessType != null)

        // This guard is what makes the !! on phoneNumberFormatted and businessType below
        // non-failing; a blank phone number returns here without sending anything.
        if (!isProValid) {
            return
        }

        // Pro accounts go through signUpPro with the business type's value; others call signUp
        // with null as the fourth argument.
        val disposable = if (flavor.isPro) {
            ServiceLocator.authenticationService.signUpPro(
                email = emailAddress,
                password = password,
                fullName = fullName,
                phoneNumber = phoneNumberFormatted!!,
                businessType = businessType!!.value
            )
                .subscribeOnMainThread(
                    onNext = onAuthenticationSucceeded,
                    onError = { e ->
                        if (e is AuthenticationError) {
                            // The lambda captures emailAddress and password from this call's
                            // parameters, so clearing the form state inside LoginRequiresNextStep
                            // does not lose the credentials passed on.
                            handleEvent(
                                Event.LoginRequiresNextStep {
                                    onAuthenticationRequiresNextStep(
                                        e.reasonCode,
                                        LogInInfo(username = emailAddress, password = password)
                                    )
                                }
                            )
                        } else if (e is RenbeviaNetworkException && e.statusCode == HttpStatusCode.BadRequest) {
                            // Any BadRequest network failure is reported as a weak password; all
                            // other errors fall through to the generic alert.
                            handleEvent(Event.CreateAccountFailedPasswordTooWeak)
                        } else {
                            handleEvent(Event.CreateAccountFailed)
                        }
                    }
                )
        } else {
            // Error handling mirrors the pro branch: AuthenticationError leads to the next-step
            // flow, BadRequest to the weak-password alert, anything else to the generic failure.
            ServiceLocator.authenticationService.signUp(
                email = emailAddress,
                password = password,
                fullName = fullName,
                null
            ).subscribeOnMainThread(
                onNext = onAuthenticationSucceeded,
                onError = { e ->
                    if (e is AuthenticationError) {
                        handleEvent(
                            Event.LoginRequiresNextStep {
                                onAuthenticationRequiresNextStep(
                                    e.reasonCode,
                                    LogInInfo(username = emailAddress, password = password)
                                )
                            }
                        )
                    } else if (e is RenbeviaNetworkException && e.statusCode == HttpStatusCode.BadRequest) {
                        handleEvent(Event.CreateAccountFailedPasswordTooWeak)
                    } else {
                        handleEvent(Event.CreateAccountFailed)
                    }
                }
            )
        }

        // Subscriptions are kept in disposeBag and unsubscribed when the view model is cleared.
        disposeBag.add(disposable)
    }

    /**
     * The loaded list, possibly null, replaces businessTypes in state through BusinessTypesLoaded.
     */
    private fun loadBusinessTypes() {
        // A failed load leaves businessTypes null and shows the account-creation error.
        val disposable = ServiceLocator.userService.getBusinessTypes()
            .subscribeOnMainThread(
                onNext = { response ->
                    handleEvent(
                        Event.BusinessTypesLoaded(
                            businessTypes = response
                        )
                    )
                },
                onError = { handleEvent(Event.CreateAccountFailed) }
            )

        disposeBag.add(disposable)
    }

    /**
     * Unsubscribing stops pending callbacks from calling handleEvent after the view model is gone;
     * the list is then emptied before the superclass runs its own cleanup.
     */
    override fun onCleared() {
        disposeBag.forEach { it.unsubscribe() }
        disposeBag.clear()
        super.onCleared()
    }

    /**
     * Opens the terms page directly; the form state is not touched, so the checkbox must still be
     * tapped separately.
     */
    private fun openTermsAndConditions() {
        openWebPage(termsOfServiceUrl)
    }
}
