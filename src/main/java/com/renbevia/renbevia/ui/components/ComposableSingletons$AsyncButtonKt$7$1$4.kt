package com.renbevia.renbevia.ui.components

/**
 * Stateless click handler that does nothing, used by the error-state tertiary button.
 */
internal object AsyncTertiaryButtonOnClick4: () -> Unit {
    override fun invoke() {
        // no-op
    }
}
