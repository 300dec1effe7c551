/*
 * Process-wide mutable trip id, null until something assigns it.
 */
package com.renbevia.renbevia.core.managers

object ChatStateManager {
    var tripId: Long? = null
}
