/*
 * Holds a score and its maximum, either of which may be missing.
 */
package com.renbevia.renbevia.trip.itinerary.idea

class Rating (
    val rating: Double?,
    val maxRating: Int?
)
