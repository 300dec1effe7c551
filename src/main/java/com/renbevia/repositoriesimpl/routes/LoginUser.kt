/*
 * Login result with the user's name, token, and trip and user ids, all nullable.
 */
package com.renbevia.repositoriesimpl.routes

class LoginUser {
    var fullName: String? = null
    var token: String? = null
    var tripId: Long? = null
    var tripUserId: Long? = null
    var userId: Long? = null
}
