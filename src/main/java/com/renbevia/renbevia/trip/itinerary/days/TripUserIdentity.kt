/*
 * Returns the given trip user unchanged, for places that need a mapping function.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.TripUser

internal object TripUserIdentity : (TripUser) -> TripUser {

    override fun invoke(tripUser: TripUser): TripUser {
        return tripUser
    }

}
