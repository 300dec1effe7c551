/*
 * A serializable list of viewer items, passed to the viewer as one intent extra.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import java.io.Serializable

class PhotoViewerListDisplay (val photos: List<PhotoViewerDisplay>): Serializable
