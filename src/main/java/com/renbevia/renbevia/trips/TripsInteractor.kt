package com.renbevia.renbevia.trips

import com.renbevia.repositoriesimpl.models.User
import com.renbevia.renbevia.core.uibases.BaseUserOptionalInteractor

interface TripsInteractor : BaseUserOptionalInteractor {

    /**
     * tripId is required while user, current trip user and key may be absent.
     */
    fun startTripDaysActivity(userId: Long?, tripId: Long, currentTripUserId: Long?, tripKey: String?)

    /**
     * Receives the users behind a trip's otherUserIds.
     */
    fun loadedOtherUsers(otherUsers: List<User>)

    fun loadedCurrentUserImageUrl(currentUserImageUrl: String?)

}
