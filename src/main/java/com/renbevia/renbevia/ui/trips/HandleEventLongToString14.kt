/*
 * Turns a Long id into its decimal string.
 */
package com.renbevia.renbevia.ui.trips

internal object HandleEventLongToString14 : (Long) -> String {

    override fun invoke(id: Long): String =
        id.toString()
}
