/*
 * Returns the decimal string form of a Long, the same as ResetCachedFilterLongToString.
 */
package com.renbevia.renbevia.ui.trips

object ResetCachedFilterLongToString2 : (Long) -> String {
    override fun invoke(value: Long) = value.toString()
}
