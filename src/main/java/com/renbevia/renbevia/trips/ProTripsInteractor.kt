/*
 * Callbacks the fragment implements for opening a trip's days, receiving fetched users and
 * reporting trip load errors.
 */
package com.renbevia.renbevia.trips

import com.renbevia.repositoriesimpl.models.User
import com.renbevia.renbevia.core.uibases.BaseUserInteractor

interface ProTripsInteractor : BaseUserInteractor {
    fun startTripDaysActivity(userId: Long, tripId: Long, currentTripUserId: Long)

    fun loadedOtherUsers(users: List<User>)

    fun showTripLoadingError()
}
