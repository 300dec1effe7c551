/*
 * Callback that ignores its Boolean argument and does nothing when invoked.
 */
package com.renbevia.renbevia.ui.trips

internal object EmptyBooleanHandler : (Boolean) -> Unit {
    override fun invoke(active: Boolean) = Unit
}
