/*
 * Wraps the list of matches returned by the task associated-item autocomplete search.
 */
package com.renbevia.repositoriesimpl.routes

import com.renbevia.repositoriesimpl.models.AutocompleteItem

class TaskAssociatedItemAutocompleteResponse {
    var autocompleteResults: List<AutocompleteItem>? = null
}
