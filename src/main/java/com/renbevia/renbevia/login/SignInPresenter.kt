/*
 * Handles the sign-in dialog's login action and decides whether a trip's email requirements should
 * be shown. A login click first checks its inputs. When both a trip id and a join key are given,
 * it reads the trip once and treats a tagged trip as restricted. For a restricted trip it asks the
 * trip service whether the email may join before calling login. login passes the credentials to
 * the authentication service and turns each result or error reason into one interactor call on the
 * dialog. Every subscription goes through subscribeOnLifecycle from the base presenter.
 */
package com.renbevia.renbevia.login

import androidx.appcompat.app.AlertDialog
import com.renbevia.repositoriesimpl.RenbeviaNetworkException
import com.renbevia.repositoriesimpl.models.hasTags
import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationError
import com.renbevia.repositoriesimpl.repositories.implementations.AuthenticationErrorReason
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.AuthenticationService
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.servicesimpl.services.implementations.LoginResult
import com.renbevia.renbevia.core.uibases.BasePresenter
import com.renbevia.travefycommon.HttpStatusCode
import com.renbevia.travefycommon.LogInInfo
import com.renbevia.travefycommon.extensions.filterOutNulls

class SignInPresenter(signInInteractor: SignInInteractor) : BasePresenter<SignInInteractor>(signInInteractor) {
    private val authService = ServiceLocator.authenticationService
    private val tripService = ServiceLocator.tripService

    override fun onViewCreated() {

    }

    override fun onViewDestroyed() {

    }

    /**
     * A null tripId does nothing. Otherwise only the first emission of the trip is read, and the
     * requirements are shown only when that trip is non-null and has tags.
     */
    fun checkIfShouldShowEmailRequirements(tripId: Long?) {
        if (tripId != null) {
            val single = tripService.monitorTripAsync(tripId)
                    .take(1)
                    .map {
                        var shouldShowEmailRequirements = false
                        // The safe call compared with true treats a null trip as untagged, so a
                        // missing trip never shows the requirements.
                        if(it?.hasTags() == true) {
                            shouldShowEmailRequirements = true
                        }

                        shouldShowEmailRequirements
                    }
            subscribeOnLifecycle(single, { show ->
                if (show) {
                    this.interactor?.showEmailRequirements()
                }
            })
        }
    }

    internal fun onClickedLogin(email: String?, password: String?, joiningTripKey: String?, tripId: Long?, dialog: AlertDialog) {
        // A missing email or password reports a login failure on the dialog without contacting any
        // service.
        if(email == null || password == null) {this.interactor?.usernameLoginFailure(dialog); return }
        // The restriction check needs both the trip id and the join key; if either is null, login
        // goes ahead directly.
        if(tripId != null && joiningTripKey != null) {
            //check to be sure the email is allowed on a restricted trip
            val singleTrip = tripService.monitorTripAsync(tripId)
                    .filterOutNulls()
                    .take(1)
                    .map {
                        var shouldShowEmailRequirements = false
                        if(it.hasTags()) {
                            shouldShowEmailRequirements = true
                        }

                        shouldShowEmailRequirements
                    }
            subscribeOnLifecycle(singleTrip, { restricted ->
                if(restricted) {
                    // Example: for a tagged trip where canJoinTrip emits false,
                    // emailNotAllowedOnTrip is shown and login is never called.
                    val singleCanJoin = tripService.canJoinTrip(joiningTripKey, email)
                    subscribeOnLifecycle(singleCanJoin, {canJoin ->
                        if (canJoin) {
                            this.login(email, password, joiningTripKey, dialog)
                        } else {
                            interactor?.emailNotAllowedOnTrip(dialog)
                        }
                    })
                } else {
                    this.login(email, password, joiningTripKey, dialog)
                }
            })
            // Otherwise it is ok for the email to Log in
        } else {
            this.login(email, password, joiningTripKey, dialog)
        }

    }

    internal fun login(email: String, password: String, joiningTripKey: String?, dialog: AlertDialog) {
        val singleLogin = authService.login(email, password, joiningTripKey)
        singleLogin.subscribeOnLifecycle(
                { loginResult ->
                    interactor?.finishLogin(loginResult)
                },

                {error ->
                    if (error is AuthenticationError) {
                        // Both MFA reasons lead to the same MFA screen. Any other reason, or an
                        // error that is not an AuthenticationError, counts as a plain login
                        // failure.
                        when (error.reasonCode) {
                            AuthenticationErrorReason.LoginRequiresMFA, AuthenticationErrorReason.LoginRequiresCustomMFA ->
                                interactor?.showMFAScreen(dialog)

                            AuthenticationErrorReason.EmailNotVerified ->
                                interactor?.showEmailVerificationScreen(dialog)

                            AuthenticationErrorReason.LoginRequiresConfirmSignUp -> {
                                // The email and password are passed on so the confirm-sign-up
                                // screen receives the credentials that were just entered.
                                interactor?.showConfirmSignUpScreen(dialog, LogInInfo(email, password))
                            }
                            else -> this.interactor?.usernameLoginFailure(dialog)
                        }
                    }
                    else this.interactor?.usernameLoginFailure(dialog)
                },
                { this.interactor?.usernameLoginSuccess(dialog) },
                {error ->

                    when(error) {
                        is RenbeviaNetworkException -> {
                            // This last lambda returns false for a network error with status
                            // BadRequest or NotFound, and true for every other status and every
                            // other error type.
                            when(error.statusCode) {
                                HttpStatusCode.BadRequest -> false
                                HttpStatusCode.NotFound -> false
                                else -> true

                            }
                        }
                        else -> true
                    }
                })

    }
}
