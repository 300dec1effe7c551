/*
 * Returns the decimal string form of a Long, so it can be passed as a function.
 */
package com.renbevia.renbevia.ui.trips

object ResetCachedFilterLongToString : (Long) -> String {
    override fun invoke(value: Long) = value.toString()
}
