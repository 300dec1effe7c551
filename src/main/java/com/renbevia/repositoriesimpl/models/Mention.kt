/*
 * Realm object for a text mention, holding a link id, text, type and its indices stored as a
 * RealmIntArray.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject

open class Mention: RealmObject(), BaseModel {

    companion object {
        const val modelName = "Mention"
    }

    var indices: RealmIntArray? = null
    var linkId: String? = null
    var text: String? = null
    var type: String? = null
}
