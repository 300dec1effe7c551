package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.models.User
import com.renbevia.travefycommon.TripInfo

internal data class UserLoginResult(
    val userId: Long,
    val username: String,
    val hasNativeApps: Boolean,
    val recentlyViewTripId: Long?,
    val tripInfo: TripInfo?,
    val intercomIdentityVerificationHash: String?
) {
    /**
     * Throws NullPointerException if user.id is null; a missing username becomes "" and a missing
     * subscription profile means no native apps.
     */
    constructor(user: User, tripInfoPair: Pair<Long, Long>?): this(
        user.id!!,
        user.username ?: "",
        user.subscriptionProfile?.hasNativeApps ?: false,
        user.recentlyViewedTripId,
        tripInfoPair?.let {
            // tripInfo is null when tripInfoPair is null.
            TripInfo(
                it.first,
                it.second
            )
        },
        user.intercomIdentityVerificationHash
    )
}
