package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject

/**
 * No primary key, so rows cannot be matched and merged by id.
 */
open class IdeaDetailAttributeRow : RealmObject(), BaseModel {

	companion object {
		const val modelName = "IdeaDetailAttributeRow"
	}

	var name: String? = null
	var value: String? = null
}
