/*
 * Stateless click handler whose invoke does nothing, used by the loading secondary button.
 */
package com.renbevia.renbevia.ui.components

internal object AsyncSecondaryButtonOnClick3: () -> Unit {
    override fun invoke() {
        // no-op
    }
}
