/*
 * Shows a surfaceVariant Spacer instead of content while isLoading is true, and renders content
 * otherwise. The modifier applies only to the placeholder, and it must give the Spacer a size,
 * since the Spacer has no content to measure.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SkeletonLoader(
    modifier: Modifier,
    isLoading: Boolean,
    content: @Composable () -> Unit
) {
    if (isLoading) {
        Spacer(
            modifier = modifier.background(
                color = MaterialTheme.colorScheme.surfaceVariant
            )
        )
    } else {
        content()
    }
}
