/*
 * Visibility setters and a snackbar helper for views.
 */
package com.renbevia.renbevia.core.extensions

import android.view.View
import com.google.android.material.snackbar.Snackbar

fun View.toVisible() {
    visibility = View.VISIBLE
}

fun View.toInvisible() {
    // INVISIBLE keeps the view's space in the layout, unlike GONE.
    visibility = View.INVISIBLE
}

fun View.toGone() {
    visibility = View.GONE
}

/**
 * Visible when [predicate] is true, gone otherwise.
 */
fun View.toVisibleOrGone(predicate: () -> Boolean) {
    // The predicate runs once, now; visibility does not follow later changes.
    visibility = if (predicate()) View.VISIBLE else View.GONE
}

/**
 * Shows a snackbar on this view; [configure] can add an action before it is shown.
 */
fun View.snack(message: String, length: Int = Snackbar.LENGTH_SHORT, configure: Snackbar.() -> Unit = {}) {
    // Snackbar.make searches up from this view for a suitable parent, so any view on the screen
    // works.
    val snackbar = Snackbar.make(this, message, length)
    snackbar.configure()
    snackbar.show()
}
