/*
 * Realm-stored contact attribute keyed by _realmId, whose id is read from contactAttributeId and
 * whose type holds a ContactAttributeType raw value.
 */
package com.renbevia.repositoriesimpl.models

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class ContactAttribute : RealmObject(), PrimaryKeyModel, BaseModel {

	companion object {
		const val modelName = "ContactAttribute"
	}

	@SerializedName("contactAttributeId")
	var id: Long? = null

	var value: String? = null

	var type: Long? = null

	var isActive: Boolean? = null

	@PrimaryKey
	override var _realmId: Long? = null
}
