/*
 * Exposes the logged-in user's id, read from the user authorization each time.
 */
package com.renbevia.renbevia.core.uibases

/**
 * Usable only once a user is logged in.
 */
interface UserAccessible : UserAuthorized {
    val userId: Long
        get() = userAuthorization.userId
}
