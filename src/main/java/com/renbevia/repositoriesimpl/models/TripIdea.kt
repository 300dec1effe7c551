package com.renbevia.repositoriesimpl.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import io.realm.annotations.Required
import java.util.Date

/**
 * Records are keyed by _realmId, not by id; the server id is kept as an ordinary field so an
 * object can exist locally before one is known.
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
    /**
     * modelName matches the class name as a constant string for code that refers to the model by
     * name.
     */
    companion object {
        const val modelName = "TripIdea"
    }
}
