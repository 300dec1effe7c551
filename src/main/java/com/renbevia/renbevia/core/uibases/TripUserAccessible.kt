/*
 * Derives the trip, trip user and user ids from one authorization property, so all three change
 * together when it is replaced.
 */
package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.TripUserAuthorization

/**
 * Usable only for a trip user: the trip, the trip user and the user all come from the
 * authorization.
 */
interface TripUserAccessible {
    var tripUserAuthorization: TripUserAuthorization

    val tripId: Long
        get() = tripUserAuthorization.tripId

    val tripUserId: Long
        get() = tripUserAuthorization.tripUserId

    val userId: Long
        get() = tripUserAuthorization.userId
}
