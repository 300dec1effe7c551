/*
 * Holds the users in a response, which is null when the body lacks that list.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.User

class UsersResponse {
    var users: List<User>? = null
}
