/*
 * Predicate that is true only for a positive suggestion count; zero gives false.
 */
package com.renbevia.renbevia.task

class HasSuggestionsFlag(private val suggestionCount: Int) : () -> Boolean {
    override fun invoke() = suggestionCount > 0
}
