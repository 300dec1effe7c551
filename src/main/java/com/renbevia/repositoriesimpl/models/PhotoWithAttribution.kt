/*
 * Realm object for a photo URL with its source string and its HTML attributions, which are stored
 * as a RealmStringArray.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject

open class PhotoWithAttribution: RealmObject(), BaseModel {
    companion object {
        const val modelName = "PhotoWithAttribution"
    }

    var photoUrl: String? = null
    var photoSourceString: String? = null
    var htmlAttributions: RealmStringArray? = null
}
