package com.renbevia.renbevia.trips

import com.renbevia.repositoriesimpl.models.User
import com.renbevia.renbevia.core.uibases.BaseUserInteractor

interface ProTripsInteractor : BaseUserInteractor {
    /**
     * The first id is passed on as a trip id by the implementation.
     */
    fun startTripDaysActivity(reportId: Long, userId: Long, currentTripUserId: Long)

    fun loadedOtherUsers(users: List<User>)

    fun showTripLoadingError()
}
