package com.renbevia.renbevia.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Same label as AsyncButtonLambda1, but a separate instance.
 */
object AsyncButtonLambda12 {
    // Cached composable lambda for AsyncButton content
    val enabledLabel: @Composable () -> Unit = {
        Text("Enabled")
    }
}
