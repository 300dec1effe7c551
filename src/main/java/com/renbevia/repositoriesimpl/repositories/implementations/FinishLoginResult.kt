/*
 * Wraps the user in a UserLoginResult and attaches the trip id and trip user id as a pair only
 * when both are present and positive.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.models.User

internal class FinishLoginResult(val tripId: Long?, val tripUserId: Long?) : (User) -> UserLoginResult {
    override fun invoke(user: User): UserLoginResult {
        val status = when {
            // For tripId 5 and tripUserId 0, the status is null.
            tripId != null && tripUserId != null && tripId > 0 && tripUserId > 0 -> Pair(
                tripId,
                tripUserId
            )
            else -> null
        }
        return UserLoginResult(user, status)
    }
}
