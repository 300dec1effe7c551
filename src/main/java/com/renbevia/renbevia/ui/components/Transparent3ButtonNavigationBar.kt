/*
 * Sets the hosting activity's navigation-bar buttons to a light color so they show on dark
 * content, and skips this in Compose previews.
 */
package com.renbevia.renbevia.ui.components

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowCompat

@Composable
fun Transparent3ButtonNavigationBar() {
  if (
    !LocalInspectionMode.current
  ) { // Cannot be run in the preview mode
    val view = LocalView.current

    // SideEffect applies the setting again after every successful composition.
    SideEffect {
      val window = (view.context as Activity).window
      val insetsController = WindowCompat.getInsetsController(window, view)
      insetsController.isAppearanceLightNavigationBars = false
    }
  }
}
