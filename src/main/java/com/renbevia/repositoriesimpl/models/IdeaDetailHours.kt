/*
 * Persists opening-day text with a RealmStringArray child; delete and merge both remove the
 * existing child first, and merge links a managed copy of the network's child.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.Realm
import io.realm.RealmObject

/**
 * Delete
 */
fun IdeaDetailHours.delete() {
    // The child is deleted before the parent, because Realm does not cascade deletes to linked
    // objects.
    renderedTime?.deleteFromRealm()
    deleteFromRealm()
}
/**
 * Merge
 */
fun IdeaDetailHours.mergeWithNetwork(networkIdeaDetailHours: IdeaDetailHours, realm: Realm) {
    days = networkIdeaDetailHours.days
    renderedTime?.deleteFromRealm()
    networkIdeaDetailHours.renderedTime?.let {
        renderedTime = realm.copyToRealm(it)
    }
}
/**
 * Realm object.
 */
open class IdeaDetailHours: RealmObject(), BaseModel {
    companion object{
        const val modelName = "IdeaDetailHours"
    }
    var days: String? = null
    var renderedTime: RealmStringArray? = null
}
