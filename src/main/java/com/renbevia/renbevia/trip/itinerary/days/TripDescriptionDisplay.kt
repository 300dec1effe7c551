/*
 * Data for the trip description row; only secondaryLogoUrl is mutable.
 */
package com.renbevia.renbevia.trip.itinerary.days

data class TripDescriptionDisplay(
    val price: String?,
    val description: String?,
    var secondaryLogoUrl: String?,
)
