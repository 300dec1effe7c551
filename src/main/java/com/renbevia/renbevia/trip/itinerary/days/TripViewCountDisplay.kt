/*
 * A view-count load state paired with the count that is shown on success.
 */
package com.renbevia.renbevia.trip.itinerary.days

data class TripViewCountDisplay(
    val state: TripViewCountState,
    val tripViewCount: Int,
)
