/*
 * Realm record holding a single nullable URL, with no primary key.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject

open class CachedImageUrl : RealmObject(), BaseModel {
    companion object {
        const val modelName = "CachedImageUrl"
    }

    var url: String? = null
}
