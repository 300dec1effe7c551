/*
 * One trip with its users, who are held in a mutable ArrayList.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.User
import java.util.ArrayList

class TripResponse {
    var trip: Trip? = null
    var users: ArrayList<User>? = null
}
