/*
 * Composable label content that renders the word Loading with a Material3 Text.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal object AsyncTertiaryButtonLoadingText {
    @Composable
    operator fun invoke() {
        Text("Loading")
    }
}
