/*
 * Validates the account-creation form and runs sign-up through the authentication service, passing
 * every outcome to the interactor along with the progress dialog it was given. onSignUpClicked
 * checks the inputs first. When a trip key is supplied, it loads the trip once, and a trip with
 * tags needs the trip service to approve the email for that key before signUpClient runs.
 * checkIfShouldShowEmailRequirements uses the same tag test to show or hide the email hint.
 * Results arrive through subscribeOnLifecycle, and interactor is null-checked on each call.
 */
package com.renbevia.renbevia.login

import androidx.appcompat.app.AlertDialog

import com.renbevia.repositoriesimpl.RenbeviaNetworkException
import com.renbevia.repositoriesimpl.models.hasTags
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.AuthenticationService
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.renbevia.core.uibases.BasePresenter
import com.renbevia.travefycommon.HttpStatusCode
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.isPro

class CreateAccountPresenter(interactor: CreateAccountInteractor) :
    BasePresenter<CreateAccountInteractor>(interactor) {
    override fun onViewCreated() {

    }

    override fun onViewDestroyed() {

    }

    private val authService: AuthenticationService = ServiceLocator.authenticationService
    private val tripService: TripService = ServiceLocator.tripService

    /**
     * The first callback hands the login result to finishLogin, the second handles failures, and
     * the third calls signupSucceeded.
     */
    private fun signUpClient(emailAddress: String, password: String, fullName: String, joiningTripKey: String?, dialog: AlertDialog) {
        authService.signUp(emailAddress, password, fullName, joiningTripKey).subscribeOnLifecycle({
            interactor?.finishLogin(it)
        }, {
            // 405 means the account could not be created; any other failure is reported as a weak password
            if (it is RenbeviaNetworkException) {
                if (it.statusCode == HttpStatusCode.MethodNotAllowed) {
                    interactor?.accountCreationFailed(dialog)
                } else {
                    interactor?.passwordTooWeak(dialog)
                }
            } else {
                interactor?.passwordTooWeak(dialog)
            }
        }, {
            interactor?.signupSucceeded(dialog)
        })
    }

    fun checkIfShouldShowEmailRequirements(tripID: Long?) {
        // Nothing is shown or hidden for the pro flavor or when there is no trip id. Only the
        // first trip value is used, and a null trip maps to false, so the requirements are hidden.
        if (appFlavor.isPro) return
        if (tripID == null) return

        subscribeOnLifecycle(tripService.monitorTripAsync(tripID).take(1)
            .map { it?.hasTags() == true }, {
            if (it) {
                interactor?.showEmailRequirements()
            } else {
                interactor?.hideEmailRequirements()
            }
        })
    }

    fun onSignUpClicked(emailAddress: String, password: String, fullName: String, joiningTripKey: String?, tripId: Long?, dialog: AlertDialog) {
        // Full name is required only in the pro flavor; for example, a non-pro user with an empty
        // name but a filled email and password passes.
        if ((fullName.isEmpty() && appFlavor.isPro) || emailAddress.isEmpty() || password.isEmpty()) {
            interactor?.accountCreationFailed(dialog)
            return
        }
        // A trip key, even an empty one, also needs a trip id; with a null key this check is
        // skipped.
        if (joiningTripKey != null && (tripId == null || joiningTripKey.isEmpty())) {
            interactor?.accountCreationFailed(dialog)
            return
        }

        run {
            // only do email checks for when user is trying to be associated to a trip
            if (joiningTripKey != null) {
                // tripId is non-null here because the check above returns when a key is set
                // without an id. Null emissions are dropped, so this waits for the first loaded
                // trip.
                subscribeOnLifecycle(tripService.monitorTripAsync(tripId!!).filterOutNulls().take(1)
                    .map { it.hasTags() }, {

                    if (it) {
                        // We have tags, need to validate email address
                        subscribeOnLifecycle(tripService.canJoinTrip(joiningTripKey, emailAddress), {
                            if (it) {
                                signUpClient(emailAddress, password, fullName, joiningTripKey, dialog)
                            } else {
                                interactor?.emailNotAllowedOnTrip(dialog)
                            }
                        })
                    } else {
                        // No tags, no need for email address
                        signUpClient(emailAddress, password, fullName, joiningTripKey, dialog)
                    }
                })
            } else {
                signUpClient(emailAddress, password, fullName, null, dialog)
            }
        }
    }
}
