/*
 * Copies a network attribute's id, type, value and isActive onto a stored one, keeping its
 * _realmId.
 */
@file:JvmName("ContactAttributeKt")

package com.renbevia.repositoriesimpl.models

fun ContactAttribute.mergeWithNetwork(networkContactAttribute: ContactAttribute) {
	id = networkContactAttribute.id
	type = networkContactAttribute.type
	value = networkContactAttribute.value
	isActive = networkContactAttribute.isActive
}
