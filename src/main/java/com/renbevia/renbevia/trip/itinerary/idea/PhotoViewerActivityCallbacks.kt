/*
 * Lets the viewer fragment read the photo list and start index from its host activity.
 */
package com.renbevia.renbevia.trip.itinerary.idea

interface PhotoViewerActivityCallbacks {
    val photoViewerListDisplay: PhotoViewerListDisplay
    val startIndex: Int
}
