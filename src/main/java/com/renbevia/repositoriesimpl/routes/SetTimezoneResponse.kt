/*
 * Response body of the timezone route, carrying only the updated user.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.User

/**
 * The user as stored after the timezone change; null when the response omits it.
 */
class SetTimezoneResponse {
    var user: User? = null
}
