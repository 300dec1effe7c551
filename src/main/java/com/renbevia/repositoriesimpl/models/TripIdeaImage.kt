/*
 * Holds one image of a trip idea as an embedded Realm object that has a back-link to its idea.
 * Merging copies only the two URLs and the attribution, and leaves tripIdea unchanged.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass(embedded = true)
open class TripIdeaImage(
    var imageUrl: String? = null,
    var imageThumbnailUrl: String? = null,
    var attribution: String? = null,
    var tripIdea: TripIdea? = null
) : RealmObject(), BaseModel {
    companion object {
        const val modelName = "TripIdeaImage"
    }
}

fun TripIdeaImage.delete() {
    deleteFromRealm()
}

fun TripIdeaImage.mergeWithNetwork(networkTripIdeaImage: TripIdeaImage, realm: Realm) {
    imageUrl = networkTripIdeaImage.imageUrl
    imageThumbnailUrl = networkTripIdeaImage.imageThumbnailUrl
    attribution = networkTripIdeaImage.attribution
}
