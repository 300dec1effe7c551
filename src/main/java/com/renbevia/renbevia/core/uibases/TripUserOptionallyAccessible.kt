package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization

/**
 * Usable for a trip shown either to one of its trip users or through a trip key, so the trip user
 * and the user may be absent.
 */
interface TripUserOptionallyAccessible : TripAccessible, TripAuthorized {
    /**
     * Null unless the trip is shown to one of its trip users.
     */
    val tripUserId: Long?
        get() = (tripAuthorization as? TripUserAuthorization)?.tripUserId

    /**
     * The signed-in user, if any; a trip key authorization may carry one.
     */
    val userId: Long?
        get() = when (val authorization = tripAuthorization) {
            is TripUserAuthorization -> authorization.userId
            is TripKeyAuthorization -> authorization.userId
            else -> null
        }
}
