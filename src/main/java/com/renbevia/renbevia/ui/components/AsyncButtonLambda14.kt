package com.renbevia.renbevia.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Shared label lambda; every caller gets the same instance.
 */
object AsyncButtonLambda14 {
    // Cached composable lambda for AsyncButton content
    val loadingLabel: @Composable () -> Unit = {
        Text("Loading")
    }
}
