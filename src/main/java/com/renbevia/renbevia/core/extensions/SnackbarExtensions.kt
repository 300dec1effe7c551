/*
 * Sets a Snackbar action, and sets its text color only when one is given.
 */
package com.renbevia.renbevia.core.extensions

import android.view.View
import androidx.annotation.ColorInt
import com.google.android.material.snackbar.Snackbar

fun Snackbar.action(action: String, @ColorInt integer: Int? = null, listener: (View) -> Unit) {
    setAction(action, listener)
    integer?.let { setActionTextColor(it) }
}
