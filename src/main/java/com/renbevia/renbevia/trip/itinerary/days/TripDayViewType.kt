/*
 * Gives each trip-day view kind a distinct integer code, 0 to 6.
 */
package com.renbevia.renbevia.trip.itinerary.days

enum class TripDayViewType(val value: Int) {
  TRIP_INFO(0),
  SAVE_TRIP_TO_ACCOUNT(1),
  DOWNLOAD_TRIP(2),
  CLIENT(3),
  AGENT(4),
  TRIP_DESCRIPTION(5),
  DAY(6)
}
