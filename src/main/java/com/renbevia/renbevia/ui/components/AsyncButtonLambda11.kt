/*
 * Stores one composable that stacks four full-width AsyncButton calls in a Column painted with the
 * theme's background color, each with a no-op click and a fixed text label, so the flag
 * combinations can be viewed side by side.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object AsyncButtonLambda11 {
    // Cached composable lambda for AsyncButton preview
    val previewContent: @Composable () -> Unit = {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background)
        ) {
            // This is the baseline call, with flags false then true, and each call below changes
            // exactly one flag from it.
            AsyncButton({}, false, true, Modifier.fillMaxWidth()) {
                Text("Enabled")
            }
            AsyncButton({}, false, false, Modifier.fillMaxWidth()) {
                Text("Disabled")
            }
            AsyncButton({}, true, true, Modifier.fillMaxWidth()) {
                Text("Loading")
            }
            // This is the only call passing a fifth positional argument, so the other three fall
            // back to AsyncButton's default for it.
            AsyncButton({}, false, true, Modifier.fillMaxWidth(), true) {
                Text("Success")
            }
        }
    }
}
