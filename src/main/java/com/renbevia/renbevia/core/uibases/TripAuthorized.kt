package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.TripAuthorization

/**
 * Gives access to the authorization under which the implementer shows a trip.
 */
interface TripAuthorized {
    /**
     * Non-null: a user authorization for a trip member, or a trip key authorization.
     */
    var tripAuthorization: TripAuthorization
}
