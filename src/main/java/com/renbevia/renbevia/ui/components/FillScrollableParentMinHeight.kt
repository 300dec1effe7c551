/*
 * Lays out one child so that it is at least parentMinHeight pixels tall, and gives the child a
 * modifier that sizes it to its intrinsic maximum height.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

// Uses the content's height if it is larger than the passed minimum height.
@Composable
fun FillScrollableParentMinHeight(
    parentMinHeight: Int,
    content: @Composable (Modifier) -> Unit,
) {
    Layout(
        content = {
            content(Modifier.height(IntrinsicSize.Max))
        },
    ) { measurables, constraints ->
        val placeable = measurables.first().measure(
            constraints.copy(minHeight = parentMinHeight),
        )
        // For example, with parentMinHeight 800, content 600 tall yields an 800 layout and content
        // 1200 tall yields 1200. The child sits at the top-left of a layout as wide as the maximum
        // width allowed.
        layout(constraints.maxWidth, kotlin.math.max(parentMinHeight, placeable.height)) {
            placeable.place(0, 0)
        }
    }
}
