package com.renbevia.renbevia.ui.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Same label as AsyncButtonLambda14, but a separate instance.
 */
object AsyncButtonLambda15 {
    // Cached composable lambda for AsyncButton content
    val loadingLabel: @Composable () -> Unit = {
        Text("Loading")
    }
}
