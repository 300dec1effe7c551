/*
 * Stateless click handler that does nothing, used by the error-state secondary button.
 */
package com.renbevia.renbevia.ui.components

internal object AsyncSecondaryButtonOnClick4: () -> Unit {
    override fun invoke() {
        // no-op
    }
}
