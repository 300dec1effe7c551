/*
 * Groups review summary fields, the list of reviews and an integer reviewsSource value.
 */
package com.renbevia.renbevia.trip.itinerary.idea

class ReviewInfo (
    val webUrl: String?,
    val ratingImageUrl: String?,
    val numberOfReviews: Int?,
    val reviews: List<Review>,
    val reviewsSource: Int
)
