/*
 * Paired with a count in TripViewCountDisplay; ERROR always comes with 0.
 */
package com.renbevia.renbevia.trip.itinerary.days

/**
 * Outcome of loading a trip's view count.
 */
enum class TripViewCountState {
    SUCCESS,
    ERROR
}
