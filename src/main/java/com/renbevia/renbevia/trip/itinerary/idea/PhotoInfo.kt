/*
 * Wraps a list of Photo values so it serializes as one object.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import java.io.Serializable

class PhotoInfo (val photos: List<Photo>): Serializable
