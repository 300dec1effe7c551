package com.renbevia.repositoriesimpl.models

import io.realm.O_2

/**
 * Children are deleted before deleteFromRealm because this object's images and ideaDetails links
 * can no longer be read once it is removed.
 */
fun TripIdea.delete() {
	images?.forEach { it.delete() }
	ideaDetails?.delete()
	deleteFromRealm()
}

/**
 * Null, empty or whitespace-only imageUrl all fall back to the generic activities image.
 */
val TripIdea.imageUrlOrDefault: String
	get() {
		return if (imageUrl.isNullOrBlank()) {
			"https://images.example/Content/app/images/generic-activities-img.jpg"
		} else {
			imageUrl!!
		}
	}

/**
 * Every scalar field is overwritten, including with nulls, so the network copy always wins.
 */
fun TripIdea.mergeWithNetwork(
	networkTripIdea: TripIdea,
	realm: O_2,
) {
	id = networkTripIdea.id
	globalIdeaId = networkTripIdea.globalIdeaId
	ideaDetailId = networkTripIdea.ideaDetailId
	tripId = networkTripIdea.tripId
	name = networkTripIdea.name
	imageUrl = networkTripIdea.imageUrl
	url = networkTripIdea.url
	latitude = networkTripIdea.latitude
	longitude = networkTripIdea.longitude
	address = networkTripIdea.address
	city = networkTripIdea.city
	state = networkTripIdea.state
	country = networkTripIdea.country
	googlePlaceId = networkTripIdea.googlePlaceId
	googleMapsLink = networkTripIdea.googleMapsLink
	factualId = networkTripIdea.factualId
	fourSquareId = networkTripIdea.fourSquareId
	vacationRentalId = networkTripIdea.vacationRentalId
	description = networkTripIdea.description
	category = networkTripIdea.category
	rating = networkTripIdea.rating
	isOnTrip = networkTripIdea.isOnTrip
	createdOn = networkTripIdea.createdOn
	createdByTripUserId = networkTripIdea.createdByTripUserId
	updatedOn = networkTripIdea.updatedOn
	updatedByTripUserId = networkTripIdea.updatedByTripUserId
	isActive = networkTripIdea.isActive
	hotelId = networkTripIdea.hotelId
	zipCode = networkTripIdea.zipCode
	attachmentUrl = networkTripIdea.attachmentUrl
	phone = networkTripIdea.phone

	// Delete old images
	// Toss in .toList() so the forEach won't throw ConcurrentModificationException
	images?.toList()?.forEach { it.delete() }

	// Copy new images
	networkTripIdea.images?.forEach {

		// Copies the image to Realm in 1 step
		val innerImage = realm.Q0(it)
		// This sets the back-link on the network image, not on the managed copy returned by Q0.
		it.tripIdea = this
		images?.add(innerImage)
	}
}
