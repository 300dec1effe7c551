/*
 * Holds the URLs and video flag for one event image, built from a TripEventImage.
 */
package com.renbevia.renbevia.trip.itinerary.events

import com.renbevia.repositoriesimpl.models.TripEventImage

class TripEventImageDisplay(
  val imageUrl: String,
  val imageThumbnailUrl: String,
  val isVideo: Boolean
) {

  /**
   * imageUrl must be non-null, or this throws; a missing thumbnail falls back to the full image
   * URL.
   */
  constructor(tripEventImage: TripEventImage): this(
    tripEventImage.imageUrl!!,
    tripEventImage.imageThumbnailUrl ?: tripEventImage.imageUrl!!,
    tripEventImage.isVideo
  )

}
