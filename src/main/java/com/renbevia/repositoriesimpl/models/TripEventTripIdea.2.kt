package com.renbevia.repositoriesimpl.models

import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.travefycommon.unwrap
import io.realm.Realm

fun TripEventTripIdea.delete() {
    deleteFromRealm()
}

fun TripEventTripIdea.mergeWithNetwork(
    networkTripEventTripIdea: TripEventTripIdea,
    realm: Realm
) {
    // Fields are copied before the idea lookup because tripIdeaId must already hold the network
    // value when it is used as the lookup key.
    id = networkTripEventTripIdea.id
    tripEventId = networkTripEventTripIdea.tripEventId
    tripIdeaId = networkTripEventTripIdea.tripIdeaId
    createdByTripUserId = networkTripEventTripIdea.createdByTripUserId
    ordinal = networkTripEventTripIdea.ordinal
    isActive = networkTripEventTripIdea.isActive
    createdOn = networkTripEventTripIdea.createdOn

    // A link without its nested idea cannot be merged, so this throws rather than leaving tripIdea
    // unset.
    val networkTripIdea = networkTripEventTripIdea.tripIdea.unwrap().unwrapped
        ?: throw IllegalStateException("tripIdea not found on TripEventTripIdea")

    // Reuse the stored idea when present, otherwise create a new one
    var mostUpToDateIdea = realm.findById(TripIdea::class, tripIdeaId!!)

    if (mostUpToDateIdea != null) {
        mostUpToDateIdea.mergeWithNetwork(networkTripIdea, realm)

        // The contains check keeps repeated merges from adding this link to the idea's list more
        // than once.
        if (mostUpToDateIdea.tripEventTripIdeas?.contains(this)?.not() == true) {
            mostUpToDateIdea.tripEventTripIdeas?.add(this)
        }

        tripIdea = mostUpToDateIdea

    } else {
        mostUpToDateIdea = realm.createObjectWithPrimaryKey(TripIdea::class)
        mostUpToDateIdea.mergeWithNetwork(networkTripIdea, realm)
        tripIdea = mostUpToDateIdea

        // A newly created idea has no other links, so the link is added without a duplicate check.
        mostUpToDateIdea.tripEventTripIdeas?.add(this)
    }
}
