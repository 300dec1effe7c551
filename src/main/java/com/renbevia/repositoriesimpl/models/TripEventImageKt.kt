/*
 * Merges network image data into a stored image and deletes it from Realm; both are used when a
 * trip event reconciles its images.
 */
@file:JvmName("TripEventImageKt")

package com.renbevia.repositoriesimpl.models

import io.realm.Realm

/**
 * Copies the URLs and the video flag only; order and tripEvent keep their local values.
 */
fun TripEventImage.mergeWithNetwork(networkTripEventImage: TripEventImage, @Suppress("UNUSED_PARAMETER") realm: Realm) {
    this.imageUrl = networkTripEventImage.imageUrl
    this.imageThumbnailUrl = networkTripEventImage.imageThumbnailUrl
    this.isVideo = networkTripEventImage.isVideo
}

fun TripEventImage.delete() {
    this.deleteFromRealm()
}
