package com.renbevia.renbevia.core.uibases

import com.renbevia.travefycommon.TripUserAuthorization

/**
 * Emitted after any user permission updates
 */
data class AuthorizationChanged(
    val authorization: TripUserAuthorization
)
