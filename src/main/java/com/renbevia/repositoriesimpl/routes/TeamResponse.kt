/*
 * A team fetched by TeamRoutes, together with its users.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.Team
import com.renbevia.repositoriesimpl.models.User

class TeamResponse {
    var team: Team? = null
    var users: List<User>? = null
}
