/*
 * Callbacks LogOutTaggedTripPresenter uses to hand the logged-in user's name and id to its view.
 */
package com.renbevia.renbevia.login

import com.renbevia.renbevia.core.uibases.BaseInteractor

interface LogOutTaggedTripInteractor: BaseInteractor {
    fun onCurrentUsernameRetrieved(username: String)
    fun onReturnToTripsList(userId: Long)
}
