/*
 * Flattens the images of all trip events into one list of URL strings, keeping event order and
 * putting each image's thumbnail before its full URL.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.TripEvent

internal object TripEventImageUrls : (List<TripEvent>) -> List<String> {

    override fun invoke(tripEvents: List<TripEvent>): List<String> {
        // Events with a null image list are dropped first, which keeps the !! in the next step
        // from failing.
        return tripEvents.filter { it.images != null }
            .flatMap { event ->
                event.images!!
            }.flatMap { image ->
                val imageUrls = arrayListOf<String>()
                // Null or blank URLs are skipped, so an image with both gives two entries, [thumb,
                // full], and one with neither gives none; duplicates are not removed.
                image.imageThumbnailUrl?.let { imageThumbnailUrl ->
                    if (imageThumbnailUrl.isNotBlank()) {
                        imageUrls.add(imageThumbnailUrl)
                        }
                    }

                image.imageUrl?.let { imageUrl ->
                    if (imageUrl.isNotBlank()) {
                        imageUrls.add(imageUrl)
                        }
                    }

                imageUrls
            }
    }

}
