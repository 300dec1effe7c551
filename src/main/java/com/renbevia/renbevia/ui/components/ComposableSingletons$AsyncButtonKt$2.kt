/*
 * Lays out four AsyncSecondaryButton instances in one column on the theme background, each showing
 * one state: enabled, disabled, loading and error. Each button gets a fill-width modifier, and its
 * label comes from a composable held in `ComposableSingletons$AsyncButtonKt`.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object AsyncSecondaryButtonsContent {
    @Composable
    operator fun invoke() {
        // Paints the theme background behind every button. The centred alignment only affects
        // children narrower than the column.
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            horizontalAlignment = Alignment.CenterHorizontally,

            ) {
            // Baseline case: enabled and not loading. The other three buttons each change one
            // setting from this one.
            AsyncSecondaryButton(
                onClick = AsyncButtonLambda2Click1.onClick,
                showLoading = false,
                shouldEnable = true,
                text = `ComposableSingletons$AsyncButtonKt`.`lambda-6`,
                modifier = Modifier.fillMaxWidth()
            )

            // Matches the first button except that shouldEnable is false.
            AsyncSecondaryButton(
                onClick = AsyncButtonLambda2Click2.onClick,
                showLoading = false,
                shouldEnable = false,
                text = `ComposableSingletons$AsyncButtonKt`.`lambda-7`,
                modifier = Modifier.fillMaxWidth()
            )

            // showLoading is true while shouldEnable stays true, so the loading flag is the only
            // change.
            AsyncSecondaryButton(
                onClick = AsyncSecondaryButtonOnClick3,
                showLoading = true,
                shouldEnable = true,
                text = `ComposableSingletons$AsyncButtonKt`.`lambda-8`,
                modifier = Modifier.fillMaxWidth()
            )

            // This is the only button that passes error = true. The others use
            // AsyncSecondaryButton's default for that parameter.
            AsyncSecondaryButton(
                onClick = AsyncSecondaryButtonOnClick4,
                showLoading = false,
                shouldEnable = true,
                text = `ComposableSingletons$AsyncButtonKt`.`lambda-9`,
                modifier = Modifier.fillMaxWidth(),
                error = true
            )
        }
    }
}
