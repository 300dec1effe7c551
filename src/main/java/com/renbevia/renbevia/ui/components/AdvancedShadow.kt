/*
 * A Modifier that paints a blurred rectangle the size of the element behind its content. It uses
 * the Android framework Paint shadow layer through the Compose canvas. The defaults of alpha 0 and
 * blur 0 draw nothing visible, so callers must pass an alpha and a radius.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws a blurred shadow of the element's bounds behind it, [offsetY] below, with the shadow
 * colour at [alpha] opacity.
 */
fun Modifier.advancedShadow(
    color: Color = Color.Black,
    alpha: Float = 0f,
    shadowBlurRadius: Dp = 0.dp,
    offsetY: Dp = 0.dp
) = drawBehind {
    val shadowColor = color.copy(alpha = alpha).toArgb()
    // The rectangle itself is filled with a fully transparent colour, so only its shadow layer
    // shows.
    val transparent = color.copy(alpha = 0f).toArgb()
    drawIntoCanvas {
        val paint = Paint()
        val frameworkPaint = paint.asFrameworkPaint()
        frameworkPaint.color = transparent
        // Dp values become pixels at the current density, and the horizontal offset is always 0.
        // For example, blur 8.dp at density 2 gives a radius of 16 px.
        frameworkPaint.setShadowLayer(shadowBlurRadius.toPx(), 0f, offsetY.toPx(), shadowColor)
        it.drawRect(0f, 0f, size.width, size.height, paint)
    }
}
