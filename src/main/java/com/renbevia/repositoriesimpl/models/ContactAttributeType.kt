/*
 * Attribute kinds, where rawValue matches ContactAttribute's type field.
 */
package com.renbevia.repositoriesimpl.models

enum class ContactAttributeType(val rawValue: Long) {
	EMAIL(0),
	PHONE(1),
	ADDRESS(2)
}
