@file:JvmName("ContactKt")

package com.renbevia.repositoriesimpl.models

import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateMany
import io.realm.Realm

fun Contact.mergeWithNetwork(networkContact: Contact, realm: Realm) {
	id = networkContact.id
	name = networkContact.name

	// Attributes absent from the network are kept, as shouldDeleteOld always returns false.
	updateOrCreateMany(
		newModels = networkContact.contactAttributes,
		oldModels = contactAttributes,
		dbModelClass = ContactAttribute::class,
		mergeWithNewModel = { model, new -> model.mergeWithNetwork(new) },
		shouldDeleteOld = { _, _ -> false },
		deleteRealmId = { attribute -> attribute.deleteFromRealm() },
		realm = realm
	)
}

/**
 * Maps any non-negative index to contact_1..contact_18; for example index 20 gives contact_3. A
 * negative index yields a non-positive suffix.
 */
fun contactColorResourceName(index: Long): String =
	"contact_${1 + (index % 18)}"
