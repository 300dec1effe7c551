/*
 * Stores one image or video entry for a trip event, with display order and a link to the owning
 * event.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject

open class TripEventImage : RealmObject(), BaseModel {
    var imageUrl: String? = null
    var imageThumbnailUrl: String? = null
    var order: Int = 0
    var tripEvent: TripEvent? = null
    var isVideo: Boolean = false

    companion object {
        const val modelName = "TripEventImage"
    }
}
