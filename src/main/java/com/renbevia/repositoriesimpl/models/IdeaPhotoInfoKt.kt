/*
 * Deletes an IdeaPhotoInfo together with its photo objects, and merges a network copy's photos
 * into the stored list.
 */
package com.renbevia.repositoriesimpl.models

import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateMany
import io.realm.Realm

fun IdeaPhotoInfo.delete() {
    photos?.deleteAllFromRealm()
    deleteFromRealm()
}

fun IdeaPhotoInfo.mergeWithNetwork(networkIdeaPhotoInfo: IdeaPhotoInfo, realm: Realm) {
    // A stored photo matches a network photo only when both have the same non-null photoUrl, and
    // matched photos are merged field by field.
    updateOrCreateMany(
        networkIdeaPhotoInfo.photos,
        photos,
        PhotoWithAttribution::class,
        { existing, update ->
            existing.mergeWithNetwork(update, realm)
        },
        { existing, update ->
            existing.photoUrl != null && existing.photoUrl == update.photoUrl
        },
        { it.delete() },
        realm
    )
}
