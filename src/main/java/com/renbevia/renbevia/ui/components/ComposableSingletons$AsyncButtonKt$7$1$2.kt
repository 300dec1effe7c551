/*
 * Stateless click handler that does nothing, used by the disabled tertiary button.
 */
package com.renbevia.renbevia.ui.components

internal object AsyncTertiaryButtonOnClick2: () -> Unit {
    override fun invoke() {
        // no-op
    }
}
