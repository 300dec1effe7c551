package com.renbevia.renbevia.trip.itinerary.events

import android.text.Layout
import android.view.ViewTreeObserver
import android.widget.TextView

fun TextView.onLayoutAvailable(onLayoutAvailable: (Layout) -> Unit) {
    val vto = viewTreeObserver
    // Waits for the first pre-draw pass at which layout is non-null, then runs the callback once.
    val preDrawListener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            val layout = layout
            @Suppress("KotlinConstantConditions")
            if (layout != null) {
                // Removed before the callback runs, so the callback can never fire twice.
                viewTreeObserver.removeOnPreDrawListener(this)
                onLayoutAvailable(layout)
                return true
            }
            // Returning false cancels this frame's draw until the layout exists.
            return false
        }
    }
    vto.addOnPreDrawListener(preDrawListener)
}
