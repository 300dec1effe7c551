/*
 * Merges a network contact's id, name and attributes into a stored contact, leaving its _realmId
 * alone, and maps an index to a contact color resource name.
 */
@file:JvmName("ContactKt")

package com.renbevia.repositoriesimpl.models

import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateMany
import io.realm.Realm

fun Contact.mergeWithNetwork(networkContact: Contact, realm: Realm) {
	id = networkContact.id
	name = networkContact.name

	// The comparer never matches, so the stored attributes are all replaced by the network's.
	updateOrCreateMany(
		newItems = networkContact.contactAttributes,
		existingItems = contactAttributes,
		clazz = ContactAttribute::class,
		updater = { model, new -> model.mergeWithNetwork(new) },
		comparer = { _, _ -> false },
		deleter = { attribute -> attribute.deleteFromRealm() },
		realm = realm
	)
}

/**
 * Cycles through 18 names: index 0 gives contact_1, 17 gives contact_18 and 18 wraps back to
 * contact_1.
 */
fun contactColorResourceName(index: Long): String =
	"contact_${1 + (index % 18)}"
