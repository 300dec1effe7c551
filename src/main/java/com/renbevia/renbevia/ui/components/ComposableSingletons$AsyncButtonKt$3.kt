/*
 * Composable label content that draws the text Enabled with a Material3 Text.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AsyncTertiaryButtonEnabledText {
    @Composable
    operator fun invoke() {
        Text("Enabled")
    }
}
