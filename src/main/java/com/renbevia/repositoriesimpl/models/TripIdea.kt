/*
 * Stores a trip idea as a Realm object, with extensions that delete it along with its images and
 * details, supply a fallback image URL, and overwrite it from a network copy. mergeWithNetwork
 * copies the scalar fields, deletes the current images, then attaches the network images with a
 * back-link to this idea. It leaves _realmId, ideaDetails and tripEventTripIdeas unchanged, so the
 * local record keeps its identity.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required
import java.util.Date
import io.realm.Realm

/**
 * _realmId is the required primary key and is separate from the server id that mergeWithNetwork
 * copies.
 */
@RealmClass
open class TripIdea(
    @PrimaryKey
    @Required
    override var _realmId: Long? = null,
    var id: Long? = null,
    var tripId: Long? = null,
    var ideaDetailId: Long? = null,
    var isOnTrip: Boolean? = null,
    var isActive: Boolean? = null,
    var name: String? = null,
    var createdByTripUserId: Long? = null,
    var updatedByTripUserId: Long? = null,
    var createdOn: Date? = null,
    var updatedOn: Date? = null,
    var address: String? = null,
    var fourSquareId: String? = null,
    var category: Long? = null,
    var rating : Double? = null,
    var globalIdeaId: Long? = null,
    var city: String? = null,
    var state: String? = null,
    var country: String? = null,
    var zipCode: String? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var imageUrl: String? = null,
    var url: String? = null,
    var attachmentUrl: String? = null,
    var description: String? = null,
    var googleMapsLink: String? = null,
    var googlePlaceId: String? = null,
    var phone: String? = null,
    var factualId: String? = null,
    var hotelId: Long? = null,
    var vacationRentalId: String? = null,
    var ideaDetails: IdeaDetail? = null,
    var tripEventTripIdeas: RealmList<TripEventTripIdea>? = null,
    var images: RealmList<TripIdeaImage>? = null
): RealmObject(), PrimaryKeyModel {
    companion object {
        const val modelName = "TripIdea"
    }
}

/**
 * Children are deleted first because a Realm object is invalid after deleteFromRealm, so its
 * images and ideaDetails links could no longer be read.
 */
fun TripIdea.delete() {
	images?.forEach { it.delete() }
	ideaDetails?.delete()
	deleteFromRealm()
}

val TripIdea.imageUrlOrDefault: String
	get() {
		// Null, empty and whitespace-only URLs all fall back to the generic image.
		return if (imageUrl.isNullOrBlank()) {
			"https://images.example/Content/app/images/generic-activities-img.jpg"
		} else {
			// The !! cannot fail, because the blank check above already excludes null.
			imageUrl!!
		}
	}

/**
 * Changes and deletes managed objects, so it must be called inside a Realm write transaction.
 */
fun TripIdea.mergeWithNetwork(
	networkTripIdea: TripIdea,
	realm: Realm,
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

		// Sets the back-link first; adding to the managed list then copies the image into Realm
		it.tripIdea = this
		// When images is null, the add is skipped and the idea ends up with no images.
		images?.add(it)
	}
}
