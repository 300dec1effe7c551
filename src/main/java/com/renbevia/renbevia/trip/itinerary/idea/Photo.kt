/*
 * Holds one image URL with an optional HTML attribution, built from either of two repository
 * models; both secondary constructors set isVideo to false.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import com.renbevia.repositoriesimpl.models.PhotoWithAttribution
import com.renbevia.repositoriesimpl.models.TripIdeaImage
import com.renbevia.repositoriesimpl.models.toList

import java.io.Serializable

data class Photo (val imageUrl: String, val htmlAttribution: String?, val isVideo: Boolean) : Serializable {
    /**
     * Keeps only the first attribution and throws if photoUrl is null.
     */
    constructor (photo: PhotoWithAttribution) : this (photo.photoUrl!!, photo.htmlAttributions?.toList()?.firstOrNull(), false)
    constructor (photo: TripIdeaImage) : this (photo.imageUrl!!, photo.attribution, false)
}
