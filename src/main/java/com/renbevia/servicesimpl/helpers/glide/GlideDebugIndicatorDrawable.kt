/*
 * Wraps one drawable in a single-layer LayerDrawable and, on every draw, paints a filled right
 * triangle in one color over the top-left corner. The triangle's path is built once at
 * construction, so later view size changes do not resize it.
 */
package com.renbevia.servicesimpl.helpers.glide

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View

internal class GlideDebugIndicatorDrawable(
    defaultDrawable: Drawable?,
    color: Int,
    private val indicatorSize: Int,
    private val view: View,
) : LayerDrawable(arrayOf(defaultDrawable)) {
    private val paint =
        Paint().apply {
            this.color = color
        }

    /**
     * Leg length is the larger of indicatorSize and a tenth of the view's width read at
     * construction: width 400 with indicatorSize 20 gives 40, while an unmeasured view (width 0)
     * falls back to indicatorSize.
     */
    private val triangle =
        createTriangle(
            (if (indicatorSize < view.width * .10) view.width * .10 else indicatorSize).toFloat(),
        )

    private fun createTriangle(size: Float) =
        Path()
            .apply {
                // (0,0) coordinates are top-left of the view
                moveTo(0f, 0f)
                lineTo(size, 0f)
                lineTo(0f, size)
                close()
            }

    /**
     * The wrapped drawable is drawn first so the triangle lands on top of it.
     */
    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        val save = canvas.save()
        canvas.drawPath(triangle, paint)
        canvas.restoreToCount(save)
    }
}
