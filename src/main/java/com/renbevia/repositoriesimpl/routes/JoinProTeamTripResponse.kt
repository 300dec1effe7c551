/*
 * Groups what joining a team trip sends back, any of which the response may leave out.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.repositoriesimpl.models.User

/**
 * Result of joining a team trip; each part may be absent.
 */
class JoinProTeamTripResponse {
    var tripUser: TripUser? = null
    var tripReport: TripReport? = null
    var user: User? = null
}
