/*
 * Stacks four AsyncTertiaryButton instances in one column over the theme background, covering the
 * enabled, disabled, loading and error states. Each button takes its own do-nothing click handler,
 * a fill-width modifier, and a label composable from `ComposableSingletons$AsyncButtonKt`.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object TertiaryButtonsContent {
    @Composable
    operator fun invoke() {
        // The background colour comes from MaterialTheme, so it follows the theme in effect around
        // this call.
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Reference case: enabled and not loading. The three buttons below each alter one flag
            // from this one.
            AsyncTertiaryButton(
                onClick = AsyncTertiaryButtonOnClick1,
                showLoading = false,
                shouldEnable = true,
                text = `ComposableSingletons$AsyncButtonKt`.`lambda-11`,
                modifier = Modifier.fillMaxWidth()
            )
            // Matches the first button except that shouldEnable is false.
            AsyncTertiaryButton(
                onClick = AsyncTertiaryButtonOnClick2,
                showLoading = false,
                shouldEnable = false,
                text = `ComposableSingletons$AsyncButtonKt`.`lambda-12`,
                modifier = Modifier.fillMaxWidth()
            )
            // Sets showLoading while keeping shouldEnable true, so only the loading flag differs
            // from the first button.
            AsyncTertiaryButton(
                onClick = AsyncTertiaryButtonOnClick3,
                showLoading = true,
                shouldEnable = true,
                text = `ComposableSingletons$AsyncButtonKt`.`lambda-13`,
                modifier = Modifier.fillMaxWidth()
            )
            // This is the only call that sets error = true. The others rely on
            // AsyncTertiaryButton's default for it.
            AsyncTertiaryButton(
                onClick = AsyncTertiaryButtonOnClick4,
                showLoading = false,
                shouldEnable = true,
                text = `ComposableSingletons$AsyncButtonKt`.`lambda-14`,
                modifier = Modifier.fillMaxWidth(),
                error = true
            )
        }
    }
}
