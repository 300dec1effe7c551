/*
 * Wraps a user in a UserDisplay through its constructor, for use as a mapping function.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.User

internal object UserToUserDisplay : (User) -> UserDisplay {

    override fun invoke(user: User): UserDisplay {
        return UserDisplay(user)
    }

}
