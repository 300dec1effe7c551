/*
 * Builds a modal progress dialog in code. A spinner and a message sit in one horizontal row with
 * 24dp padding inside an AlertDialog using the app's progress dialog style.
 */
package com.renbevia.renbevia.core.extensions

import android.content.Context
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.DisplayUtils

/**
 * This context themed for progress dialogs.
 */
fun Context.progressDialogTheme(): Context = ContextThemeWrapper(this, R.style.RenbeviaProgressDialog)

/**
 * A dialog with a spinner and [message] that the user can't dismiss; the caller shows it and
 * dismisses it when the work ends.
 */
fun Context.progressDialog(message: String): AlertDialog {
    // 24dp becomes 36px at density 1.5; toInt drops any fraction.
    val padding = DisplayUtils.convertDpToPixel(24f, this).toInt()
    val content = LinearLayout(this).apply {
        gravity = Gravity.CENTER_VERTICAL
        setPadding(padding, padding, padding, padding)
        // A ProgressBar made in code uses the default indeterminate spinner.
        addView(ProgressBar(context))
        addView(TextView(context).apply {
            text = message
            // Left padding only, so the gap to the spinner equals the outer padding.
            setPadding(padding, 0, 0, 0)
        })
    }
    return AlertDialog.Builder(this, R.style.RenbeviaProgressDialog)
        .setView(content)
        .setCancelable(false)
        .create()
}
