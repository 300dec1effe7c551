/*
 * Deletes or network-merges a Mention together with its indices object.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.Realm

fun Mention.delete() {
    indices?.deleteFromRealm()
    deleteFromRealm()
}

fun Mention.mergeWithNetwork(networkMention: Mention, realm: Realm) {
    linkId = networkMention.linkId
    text = networkMention.text
    type = networkMention.type

    // The old indices object is deleted before the network copy replaces it, so it is not left
    // orphaned.
    indices?.deleteFromRealm()
    networkMention.indices?.let { indices = realm.copyToRealm(it) }
}
