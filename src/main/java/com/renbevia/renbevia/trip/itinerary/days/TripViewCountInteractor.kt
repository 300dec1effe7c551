/*
 * Implemented by TripDaysFragment, which wraps each call in a TripViewCountDisplay.
 */
package com.renbevia.renbevia.trip.itinerary.days

/**
 * Receives the trip's total view count, or the failure to load it.
 */
interface TripViewCountInteractor {
    fun setSuccess(tripViewCount: Int)
    fun setError()
}
