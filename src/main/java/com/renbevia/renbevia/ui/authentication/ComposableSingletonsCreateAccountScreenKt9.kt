/*
 * Renders CreateAccountScreen in the RENBEVIA_PRO flavor. All three callbacks are empty, and the
 * third ignores both of its arguments.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.runtime.Composable
import com.renbevia.travefycommon.AppFlavor

internal object ComposableSingletonsCreateAccountScreenKt9 {
    
    @Composable
    operator fun invoke() {
        // Create account screen with no-op callbacks
        CreateAccountScreen({}, {}, { _, _ -> }, AppFlavor.RENBEVIA_PRO)
    }
}
