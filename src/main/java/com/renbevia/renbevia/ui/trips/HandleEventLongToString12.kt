/*
 * Turns a Long id into its decimal string.
 */
package com.renbevia.renbevia.ui.trips

internal object HandleEventLongToString12 : (Long) -> String {

    override fun invoke(id: Long): String = id.toString()
}
