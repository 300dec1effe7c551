/*
 * Immutable autocomplete suggestion where only secondaryText and imageUrl may be null.
 */
package com.renbevia.repositoriesimpl.models

data class AutocompleteItem(
    val identifier: String,
    val type: String,
    val text: String,
    val secondaryText: String?,
    val imageUrl: String?
)
