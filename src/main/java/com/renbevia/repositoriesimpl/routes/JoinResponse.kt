/*
 * Join result holding one trip user, which may be null.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.TripUser

class JoinResponse {
    var tripUser: TripUser? = null
}
