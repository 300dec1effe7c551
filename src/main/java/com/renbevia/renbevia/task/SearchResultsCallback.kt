/*
 * Passes a finished item search's result list unchanged to the fragment.
 */
package com.renbevia.renbevia.task

class SearchResultsCallback(private val fragment: TaskDetailEditFragment) : (List<TaskAssociatedItemSuggestion>) -> Unit {
    override fun invoke(results: List<TaskAssociatedItemSuggestion>) {
        fragment.updateWithSearchResults(results)
    }
}
