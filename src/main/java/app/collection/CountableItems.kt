/*
 * Exposes items as a sequence, with a default count.
 */
package app.collection

interface CountableItems<T> {
    fun getItems(): Sequence<T>

    /**
     * Re-enumerates every item on each read, with nothing cached.
     */
    val count: Int get() = getItems().count()
}
