/*
 * A map position, given as latitude and longitude, with a place name.
 */
package com.renbevia.renbevia.trip.itinerary.idea

class MapsInfo(val latitude: Double, val longitude: Double, val name: String)
