/*
 * A Boolean callback that discards its argument and does nothing.
 */
package com.renbevia.renbevia.ui.trips

internal object NoOpBooleanHandler : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {}
}
