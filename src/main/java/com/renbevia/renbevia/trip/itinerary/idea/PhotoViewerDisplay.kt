/*
 * Carries one viewer item (URL, optional HTML attribution and video flag) in serializable form; it
 * is built from a Photo or from a trip event image, which never has an attribution.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import com.renbevia.renbevia.trip.itinerary.events.TripEventImageDisplay

import java.io.Serializable

class PhotoViewerDisplay (val imageUrl: String, val htmlAttribution: String?, val isVideo: Boolean) : Serializable {
    constructor (photo: Photo) : this (photo.imageUrl, photo.htmlAttribution, photo.isVideo)
    constructor (photo: TripEventImageDisplay) : this(photo.imageUrl, null, photo.isVideo)
}
