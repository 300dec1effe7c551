/*
 * Converts density-independent lengths into pixels from the current display metrics, for views and
 * drawings built in code.
 */
package com.renbevia.renbevia.core

import android.content.Context
import android.util.TypedValue

object DisplayUtils {
    /**
     * [dp] in pixels at the screen density of [context], e.g. 8dp is 16px at density 2.0.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
}
