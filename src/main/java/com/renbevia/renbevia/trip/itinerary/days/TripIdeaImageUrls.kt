/*
 * Collects image URLs for trip ideas into one flat list. For each idea, it adds the default image
 * URL first, then the idea's own image URLs, then the photo URLs from its details. No URL is
 * deduplicated, so one address can appear more than once.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.TripIdea
import com.renbevia.repositoriesimpl.models.imageUrlOrDefault

internal object TripIdeaImageUrls : (List<TripIdea>) -> List<String> {

    override fun invoke(tripIdea: List<TripIdea>): List<String> {
        // Ideas whose images list is null are dropped entirely, even when they have detail photos
        // or a default URL.
        return tripIdea.filter { it.images != null }
            .flatMap { idea ->

                val imageUrls = arrayListOf<String>().apply {
                    // The default URL is added without a blank check, so every kept idea adds at
                    // least one entry.
                    add(idea.imageUrlOrDefault)
                }

                // Add the idea's own images
                idea.images?.forEach { image ->
                    image.imageThumbnailUrl?.let { imageThumbnailUrl ->
                        if (imageThumbnailUrl.isNotBlank()) {
                            imageUrls.add(imageThumbnailUrl)
                        }
                    }

                    // Full image URLs pass with isNotEmpty, so a whitespace-only URL is kept,
                    // while thumbnails and photos need isNotBlank.
                    image.imageUrl?.let { imageUrl ->
                        if (imageUrl.isNotEmpty()) {
                            imageUrls.add(imageUrl)
                        }
                    }
                }

                // Add the photos from the idea details, if they exist
                idea.ideaDetails?.photoInfo?.photos?.forEach { photoWithAttribution ->
                    photoWithAttribution.photoUrl?.let { imageUrl ->
                        if (imageUrl.isNotBlank()) {
                            imageUrls.add(imageUrl)
                        }
                    }
                }

                imageUrls
            }
    }

}
