/*
 * Looks up the logged-in user through the user service and passes either the username or the id to
 * the view on the main thread.
 */
package com.renbevia.renbevia.login

import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.uibases.BasePresenter
import com.renbevia.travefycommon.extensions.filterOutNulls

class LogOutTaggedTripPresenter(interactor: LogOutTaggedTripInteractor): BasePresenter<LogOutTaggedTripInteractor>(interactor) {
    private val userService = ServiceLocator.userService

    override fun onViewCreated() {

    }

    override fun onViewDestroyed() {

    }

    /**
     * Only a non-null user reaches the callback; a user whose username is null makes the !! throw.
     */
    fun getCurrentUserInfo() {
        userService.appStartupOnlyFindLoggedInAsync()
            .filterOutNulls()
            .subscribeOnMainThread({ user ->
                interactor?.onCurrentUsernameRetrieved(user.username!!)
            })
    }

    /**
     * Repeats the lookup instead of reusing the earlier result, so the view gets the id of
     * whichever user is logged in when tapped.
     */
    fun tappedReturnToTrips() {
        userService.appStartupOnlyFindLoggedInAsync()
            .filterOutNulls()
            .subscribeOnMainThread({ user ->
                interactor?.onReturnToTripsList(user.id!!)
            })
    }
}
