/*
 * Activity helpers that find the content container and hide or show the soft keyboard through the
 * input method service.
 */
package com.renbevia.renbevia.core.extensions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

/**
 * The activity's content view, or null before one is set.
 */
val Activity.rootView: View?
    @JvmName("rootViewOf")
    get() = getRootView()

/**
 * android.R.id.content is the frame that setContentView fills, so this returns that container
 * rather than the layout's own root.
 */
fun Activity.getRootView(): View? = findViewById(android.R.id.content)

fun Activity.hideSoftKeyboard() {
    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Without a focused view the window's own token still closes the keyboard.
    val view = currentFocus ?: window.decorView
    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Opens the keyboard for the focused view, now if the window has it, else when the window gains
 * focus.
 */
fun Activity.showSoftKeyboard() {
    // The soft input mode covers a window that lacks focus yet. SHOW_IMPLICIT asks without
    // forcing, so the system may decline.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
    currentFocus?.let {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(it, InputMethodManager.SHOW_IMPLICIT)
    }
}
