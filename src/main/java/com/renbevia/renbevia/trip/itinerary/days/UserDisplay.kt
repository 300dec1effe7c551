package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.User

/**
 * A user as the days screen shows a trip's host; hasNativeApps is null when the subscription is
 * unknown.
 */
class UserDisplay(
    user: User,
    val fullName: String? = user.fullName,
    val username: String? = user.username,
    val profileUrl: String? = user.imageUrl,
    val hasNativeApps: Boolean? = user.subscriptionProfile?.hasNativeApps,
)
