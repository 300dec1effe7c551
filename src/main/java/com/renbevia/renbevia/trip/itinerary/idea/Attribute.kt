package com.renbevia.renbevia.trip.itinerary.idea

/**
 * One named attribute of an idea's details; value may hold HTML.
 */
class Attribute(val name: String, val value: String)
