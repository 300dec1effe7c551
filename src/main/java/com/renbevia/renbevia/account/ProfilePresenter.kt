/*
 * Loads the signed-in user into the profile view and saves edits through the user service. Results
 * go back to the view via the interactor.
 */
package com.renbevia.renbevia.account

import androidx.appcompat.app.AlertDialog
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.uibases.BaseUserPresenter
import com.renbevia.travefycommon.areAnyNullOrBlank
import com.renbevia.travefycommon.extensions.filterOutNulls

class ProfilePresenter(interactor: ProfileInteractor) :
    BaseUserPresenter<ProfileInteractor>(interactor) {

    private val userService = ServiceLocator.userService

    override fun onViewCreated() {
        // Null users are filtered out, so setUser only gets real ones. The stream keeps pushing
        // updates for as long as the subscription lives.
        userService.monitorUserAsync(userId = userId)
            .filterOutNulls()
            .subscribeOnLifecycle(onNext = { user -> interactor?.setUser(UserDisplay(user)) })
    }

    override fun onViewDestroyed() {
    }

    internal fun saveUser(name: String, email: String, imagePath: String?, dialog: AlertDialog) {
        // A blank name or email, such as "  ", fails at once without calling the service. It still
        // reports through updateFinished so the dialog is dismissed.
        if (listOf(name, email).areAnyNullOrBlank()) {
            interactor?.updateFinished(success = false, dialog = dialog)
            return
        }

        userService
            .saveUser(userAuthorization = userAuthorization, name = name, email = email, localProfileImagePath = imagePath)
            .subscribeOnLifecycle(
                onError = { interactor?.updateFinished(success = false, dialog = dialog) },
                onCompleted = { interactor?.updateFinished(success = true, dialog = dialog) },
            )
    }
}
