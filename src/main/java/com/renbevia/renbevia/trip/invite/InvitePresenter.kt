/*
 * Drives the trip invite screen. When the view is created it takes the first non-null username for
 * `userId` and passes it to the interactor as the CC address. `sendInvite` checks the form and
 * splits the full name into first and last parts. Only then does it call the trip service. Every
 * outcome, whether success, network error or a validation message, goes back to the interactor
 * together with the dialog so it can react.
 */
package com.renbevia.renbevia.trip.invite

import androidx.appcompat.app.AlertDialog
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.uibases.BaseTripUserPresenter
import com.renbevia.travefycommon.extensions.takeIfNotNull

class InvitePresenter(interactor: InviteInteractor) : BaseTripUserPresenter<InviteInteractor>(interactor) {

    private val userService = ServiceLocator.userService
    private val tripService = ServiceLocator.tripService

    /**
     * `take(1)` ends the subscription after one username, so later user updates don't overwrite
     * the CC field.
     */
    override fun onViewCreated() {
        userService
            .monitorUserAsync(userId)
            .takeIfNotNull { it?.username }
            .take(1)
            .subscribeOnLifecycle({
                interactor?.updateCCEmail(it)
            })
    }

    override fun onViewDestroyed() {

    }

    fun sendInvite(name: String, email: String, cc: Boolean, customMessage: String, dialog: AlertDialog) {
        if (name.isNotBlank() && email.isNotBlank() && customMessage.isNotBlank()) {
            // The first word becomes the first name and the rest becomes the last name. For
            // example, "Ana Maria Lopez" gives "Ana" and "Maria Lopez", while "Ana" alone gives an
            // empty last name, which the check below rejects.
            val parts = name.split(" ").toMutableList()
            val firstName = parts.firstOrNull() ?: return
            parts.removeAt(0)
            val lastName = parts.joinToString(" ")

            if (lastName.isNotBlank()) {
                tripService
                    .inviteToApp(tripUserAuthorization, firstName, lastName, email, cc, customMessage)
                    .subscribeOnMainThread(
                        onNext = {
                            interactor?.inviteSuccess(dialog)
                        },
                        onError = {
                            interactor?.inviteFailed(dialog, "Network Error.")
                        }
                    )
            } else {
                interactor?.inviteFailed(dialog, "Client must have a first and last name.")
            }
        } else {
            interactor?.inviteFailed(dialog, "You must fill out all the fields.")
        }
    }
}
