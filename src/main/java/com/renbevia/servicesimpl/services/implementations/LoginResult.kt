package com.renbevia.servicesimpl.services.implementations

import com.renbevia.travefycommon.TripInfo

/**
 * What a finished sign-in hands to the screens: the signed-in user, and the trip that came with
 * the sign-in (an invite, or a trip key joined on the way), if any.
 */
data class LoginResult(
    val userId: Long,
    val tripInfo: TripInfo?,
)
