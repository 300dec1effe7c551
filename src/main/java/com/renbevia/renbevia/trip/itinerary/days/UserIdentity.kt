/*
 * Returns the given user unchanged, for use as a mapping function.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.User

internal object UserIdentity : (User) -> User {

    override fun invoke(user: User): User {
        return user
    }

}
