/*
 * Predicate that returns the negation of a boolean fixed at construction.
 */
package com.renbevia.renbevia.task

class NoAssociatedItemFlag(private val hasAssociatedItem: Boolean) : () -> Boolean {
    override fun invoke() = hasAssociatedItem.not()
}
