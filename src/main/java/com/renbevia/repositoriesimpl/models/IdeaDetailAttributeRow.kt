/*
 * Realm-stored name and value row of an idea detail with no primary key, plus helpers that delete
 * it and overwrite both fields from a network row.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject

open class IdeaDetailAttributeRow : RealmObject(), BaseModel {

	companion object {
		const val modelName = "IdeaDetailAttributeRow"
	}

	var name: String? = null
	var value: String? = null
}

/**
 * Delete
 */
fun IdeaDetailAttributeRow.delete() = deleteFromRealm()
/**
 * Merge
 */
fun IdeaDetailAttributeRow.mergeWithNetwork(networkIdeaDetailAttributeRow: IdeaDetailAttributeRow) {
    name = networkIdeaDetailAttributeRow.name
    value = networkIdeaDetailAttributeRow.value
}
