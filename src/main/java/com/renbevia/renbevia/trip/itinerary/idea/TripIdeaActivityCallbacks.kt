package com.renbevia.renbevia.trip.itinerary.idea

/**
 * Lets hosted screens read the trip idea id without depending on TripIdeaActivity itself.
 */
interface TripIdeaActivityCallbacks {
    val tripIdeaId: Long
}
