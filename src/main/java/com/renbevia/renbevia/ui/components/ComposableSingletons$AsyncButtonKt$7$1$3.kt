/*
 * Stateless click handler that does nothing, used by the loading tertiary button.
 */
package com.renbevia.renbevia.ui.components

internal object AsyncTertiaryButtonOnClick3: () -> Unit {
    override fun invoke() {
        // no-op
    }
}
