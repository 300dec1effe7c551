/*
 * Defines a Realm-persisted attribution record with nullable text fields and an integer source
 * code, plus extensions that delete it from its Realm and overwrite its fields in place from a
 * network copy.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject

/**
 * Delete
 */
fun IdeaDetailAttribution.delete() = deleteFromRealm()
/**
 * Merge
 */
fun IdeaDetailAttribution.mergeWithNetwork(networkIdeaDetailAttribution: IdeaDetailAttribution) {
    url = networkIdeaDetailAttribution.url
    sourceString = networkIdeaDetailAttribution.sourceString
    text = networkIdeaDetailAttribution.text
    iconPartialName = networkIdeaDetailAttribution.iconPartialName
    ideaDetailSource = networkIdeaDetailAttribution.ideaDetailSource
}
/**
 * Realm object.
 */
open class IdeaDetailAttribution: RealmObject(), BaseModel {
    companion object{
        const val modelName = "IdeaDetailAttribution"
    }
    var url: String? = null
    var sourceString: String? = null
    var text: String? = null
    var iconPartialName: String? = null
    /**
     * Stored as the enum's Int value, and defaults to the UNKNOWN entry's value until set.
     */
    var ideaDetailSource: Int = IdeaDetailSource.UNKNOWN.value
}
