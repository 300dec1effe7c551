/*
 * Invite result carrying trip users and users; either list may be null.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.repositoriesimpl.models.User

class InviteResponse {
    var tripUsers: List<TripUser>? = null
    var users: List<User>? = null
}
