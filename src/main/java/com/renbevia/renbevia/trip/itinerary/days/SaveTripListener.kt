/*
 * Callback that SaveTripViewHolder fires when its save button is tapped.
 */
package com.renbevia.renbevia.trip.itinerary.days

interface SaveTripListener {
  fun onSaveButtonClicked()
}
