/*
 * Holds one shared composable that draws a loading spinner centred across the full width of its
 * row, so the same lambda is reused instead of being rebuilt.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object `ComposableSingletons$FormDropdownMenuKt` {
    // Centered loading indicator row
    internal var lambda_1: @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed at 24 by 24 dp, with the theme's secondary color for the arc and
            // surfaceVariant for the track, so it follows the current MaterialTheme.
            CircularProgressIndicator(
                modifier = Modifier.width(24.dp).height(24.dp),
                color = MaterialTheme.colorScheme.secondary,
                trackColor = MaterialTheme.colorScheme.surfaceVariant
            )
        }
    }
        private set
}
