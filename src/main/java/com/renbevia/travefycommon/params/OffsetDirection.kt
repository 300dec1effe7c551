/*
 * Marks an offset as before or after, carrying sign -1 or 1.
 */
package com.renbevia.travefycommon.params

enum class OffsetDirection(val displayName: String, val multiplier: Int) {
    BEFORE(displayName = "before", multiplier = -1),
    AFTER(displayName = "after", multiplier = 1)
}
