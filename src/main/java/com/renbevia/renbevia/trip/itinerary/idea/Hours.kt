/*
 * A days label with its list of rendered time strings; both can be null.
 */
package com.renbevia.renbevia.trip.itinerary.idea

class Hours(val days: String?, val renderedTime: List<String>?)
