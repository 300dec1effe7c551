/*
 * Callback through which the fragment receives the user rows to display.
 */
package com.renbevia.renbevia.trip.common

import com.renbevia.renbevia.core.uibases.BaseTripInteractor

interface ViewTripAsInteractor : BaseTripInteractor{

    fun updateUsers(users: List<ViewTripAsUserDisplay>)

}
