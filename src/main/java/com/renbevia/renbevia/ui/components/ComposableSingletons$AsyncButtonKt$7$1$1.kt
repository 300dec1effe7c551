/*
 * Stateless click handler that does nothing, used by the enabled tertiary button.
 */
package com.renbevia.renbevia.ui.components

internal object AsyncTertiaryButtonOnClick1: () -> Unit {
    override fun invoke() {
        // no-op
    }
}
