package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * Holds button labels as single shared lambdas, so each screen reuses one instance instead of
 * building a new lambda on every recomposition.
 */
object ComposableSingletonsAdminScreen {
    // Cached composable lambda for TextButton content
    val prodButtonContent: @Composable RowScope.() -> Unit = {
        Text("Prod")
    }

    // Cached composable lambda for TextButton content
    val cancelButtonContent: @Composable RowScope.() -> Unit = {
        Text("Cancel")
    }

    // Cached composable lambda for Button content
    val saveHostButtonContent: @Composable RowScope.() -> Unit = {
        Text("Save Host")
    }
}
