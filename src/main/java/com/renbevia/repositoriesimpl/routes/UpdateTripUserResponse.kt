/*
 * Holds the updated trip user, which is null when the answer body lacks it.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.TripUser

class UpdateTripUserResponse {
    var tripUser: TripUser? = null
}
