/*
 * Returns the given trip unchanged, for use as a mapping function.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.Trip

internal object TripIdentity : (Trip) -> Trip {

    override fun invoke(trip: Trip): Trip {
        return trip
    }

}
