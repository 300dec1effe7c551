/*
 * Exposes a boolean, fixed at construction, as a no-argument predicate.
 */
package com.renbevia.renbevia.task

class HasAssociatedItemFlag(private val hasAssociatedItem: Boolean) : () -> Boolean {
    override fun invoke() = hasAssociatedItem
}
