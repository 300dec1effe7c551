/*
 * Overlays a scroll indicator on a vertically scrolled element. The bar is drawn after the content
 * inside drawWithContent, and its length and offset are recomputed from the ScrollState on each
 * draw.
 */
package com.renbevia.renbevia.ui.modifiers

import androidx.compose.foundation.ScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp

/**
 * Draws a thin scrollbar at the end edge of a vertically scrolled element, sized and placed by
 * [scrollState]. Put it before `verticalScroll` so that it stays in view. The bar is drawn only
 * while scrolling, unless [alwaysShowScrollbar], and never when everything fits.
 */
@Composable
fun Modifier.drawVerticalScrollbar(scrollState: ScrollState, alwaysShowScrollbar: Boolean = false): Modifier {
    // Read during composition, because MaterialTheme is only available there; the draw lambda
    // captures the result.
    val color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f)
    return drawWithContent {
        drawContent()
        val viewport = size.height
        // The full content height is the visible height plus the scroll range: a viewport of 800
        // px with a maxValue of 1200 gives 2000.
        val content = viewport + scrollState.maxValue
        // A zero maxValue means nothing scrolls, and this early return also keeps the division
        // below from dividing by zero.
        if (scrollState.maxValue == 0 || (!alwaysShowScrollbar && !scrollState.isScrollInProgress)) return@drawWithContent
        val width = 4.dp.toPx()
        // The bar's share of the viewport matches the visible share of the content: 800 * 800 /
        // 2000 = 320 px. It is never shorter than four bar widths.
        val height = (viewport * viewport / content).coerceAtLeast(width * 4)
        // The scroll progress is mapped onto the free track: a value of 600 out of 1200 puts the
        // top at (800 - 320) / 2 = 240 px.
        val top = (viewport - height) * scrollState.value / scrollState.maxValue
        drawRoundRect(color, Offset(size.width - width, top), Size(width, height), CornerRadius(width / 2))
    }
}
