/*
 * Realm-stored contact keyed by _realmId, whose network id is read from contactId, holding
 * attribute rows from which it derives a display email and initials.
 */
package com.renbevia.repositoriesimpl.models

import com.google.gson.annotations.SerializedName
import com.renbevia.travefycommon.extensions.initials
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class Contact : RealmObject(), PrimaryKeyModel, BaseModel {

	companion object {
		const val modelName = "Contact"
	}

	@SerializedName("contactId")
	var id: Long? = null

	var name: String? = null

	/**
	 * Picks the first attribute that is active and whose type equals EMAIL's raw value 0, and is
	 * null when there is none or the list is null.
	 */
	val primaryEmailAddress: String?
		get() = contactAttributes?.firstOrNull { attribute ->
			attribute.isActive == true && attribute.type == ContactAttributeType.EMAIL.rawValue
		}?.value

	/**
	 * The email's initials are used only when name is null or yields null initials.
	 */
	val initials: String?
		get() = name?.initials() ?: primaryEmailAddress?.initials()

	@PrimaryKey
	override var _realmId: Long? = null

	var contactAttributes: RealmList<ContactAttribute>? = null
}
