package com.renbevia.renbevia.trip.discussion

import com.renbevia.repositoriesimpl.models.User

/**
 * The name and picture shown beside another trip user's comments; the name falls back to the
 * username.
 */
class UserInfo(
    user: User,
    val name: String? = user.fullName ?: user.username,
    val imageUrl: String? = user.imageUrl
)
