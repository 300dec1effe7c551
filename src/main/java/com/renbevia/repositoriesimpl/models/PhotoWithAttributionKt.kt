/*
 * Deletes or network-merges a photo together with its attributions object.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.Realm

fun PhotoWithAttribution.delete() {
    htmlAttributions?.deleteFromRealm()
    deleteFromRealm()
}

fun PhotoWithAttribution.mergeWithNetwork(networkPhotoWithAttribution: PhotoWithAttribution, realm: Realm) {
    photoUrl = networkPhotoWithAttribution.photoUrl
    photoSourceString = networkPhotoWithAttribution.photoSourceString
    // The stored attributions are deleted before the network ones are copied in, so a merge never
    // leaves the old object behind.
    htmlAttributions?.deleteFromRealm()
    networkPhotoWithAttribution.htmlAttributions?.let {
        htmlAttributions = realm.copyToRealm(it)
    }
}
