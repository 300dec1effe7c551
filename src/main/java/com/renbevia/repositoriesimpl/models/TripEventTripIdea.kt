/*
 * Holds the Realm-stored link between one trip event and one trip idea, with helpers to delete it
 * and to update it from a network copy. Merging overwrites the scalar fields and then resolves the
 * embedded idea against the stored idea with the same id. It merges into that stored idea, or into
 * a newly created one, and links the idea and this record both ways.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

import com.google.gson.annotations.SerializedName
import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.travefycommon.unwrap
import io.realm.Realm

/**
 * Stored link between one trip event and one trip idea.
 */
open class TripEventTripIdea : RealmObject(), PrimaryKeyModel {
    companion object {
        const val modelName = "TripEventTripIdea"
    }

    var id: Long? = null

    var ordinal: Double? = null

    var tripEventId: Long? = null

    var tripIdeaId: Long? = null

    /**
     * Gson fills this field from the JSON key tripIdeaEmbedded.
     */
    @SerializedName("tripIdeaEmbedded")
    var tripIdea: TripIdea? = null

    var createdByTripUserId: Long? = null

    var createdOn: Date? = null

    var isActive: Boolean? = null

    var tripEvent: TripEvent? = null

    @PrimaryKey
    override var _realmId: Long? = null
}

fun TripEventTripIdea.delete() {
    // Realm allows this only inside a write transaction.
    deleteFromRealm()
}

fun TripEventTripIdea.mergeWithNetwork(
    networkTripEventTripIdea: TripEventTripIdea,
    realm: Realm
) {
    id = networkTripEventTripIdea.id
    tripEventId = networkTripEventTripIdea.tripEventId
    // The idea lookup below uses this copied id, so a null value here makes its non-null assertion
    // throw.
    tripIdeaId = networkTripEventTripIdea.tripIdeaId
    createdByTripUserId = networkTripEventTripIdea.createdByTripUserId
    ordinal = networkTripEventTripIdea.ordinal
    isActive = networkTripEventTripIdea.isActive
    createdOn = networkTripEventTripIdea.createdOn

    // A network record without an embedded idea aborts the merge with IllegalStateException.
    val networkTripIdea = unwrap(networkTripEventTripIdea.tripIdea).unwrapped
        ?: throw IllegalStateException("tripIdea not found on TripEventTripIdea")

    // Reuse the stored idea when present, otherwise create a new one
    var mostUpToDateIdea = realm.findById(TripIdea::class, tripIdeaId!!)

    if (mostUpToDateIdea != null) {
        mostUpToDateIdea.mergeWithNetwork(networkTripIdea, realm)

        // The link is added only when missing, so repeated merges leave one entry; a null list is
        // skipped.
        if (mostUpToDateIdea.tripEventTripIdeas?.contains(this)?.not() == true) {
            mostUpToDateIdea.tripEventTripIdeas?.add(this)
        }

        tripIdea = mostUpToDateIdea

    } else {
        mostUpToDateIdea = realm.createObjectWithPrimaryKey(TripIdea::class)
        mostUpToDateIdea.mergeWithNetwork(networkTripIdea, realm)
        tripIdea = mostUpToDateIdea

        // A newly created idea is not checked for this link first, unlike the stored case.
        mostUpToDateIdea.tripEventTripIdeas?.add(this)
    }
}
