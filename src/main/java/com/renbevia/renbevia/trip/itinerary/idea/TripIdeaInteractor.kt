/*
 * The contract the presenter uses to drive the trip idea screen: it reads the idea id, pushes each
 * section's data through the update methods, and calls endRefreshing when a load finishes.
 */
package com.renbevia.renbevia.trip.itinerary.idea

import com.renbevia.renbevia.core.uibases.BaseTripInteractor

interface TripIdeaInteractor : BaseTripInteractor {
    val tripIdeaId: Long
    fun endRefreshing()

    fun updateButtonInfo(buttonInfo: ButtonInfo?)
    fun updateDetails(details: List<DetailDisplay>)
    fun updatePhotoInfo(photoInfo: PhotoInfo?)
    fun updateHeaderInfo(headerInfo: HeaderInfo?)
    fun updateMapsInfo(mapsInfo: MapsInfo?)
    fun updateReviewInfo(reviewInfo: ReviewInfo?)
}
