/*
 * Realm-stored holder for a nullable list of PhotoWithAttribution, with a constant model name.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class IdeaPhotoInfo : RealmObject(), BaseModel {

    open var photos: RealmList<PhotoWithAttribution>? = null

    companion object {
        const val modelName = "IdeaPhotoInfo"
    }
}
