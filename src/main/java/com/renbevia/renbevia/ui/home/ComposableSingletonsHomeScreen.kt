/*
 * Holds two composable lambdas in mutable static fields so the same content can be reused: the
 * first calls Error(), and the second draws the task icon tinted with the theme's primary color.
 */
package com.renbevia.renbevia.ui.home

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.renbevia.renbevia.R

internal object ComposableSingletonsHomeScreenKt {
  @JvmField
  internal var lambda1: @Composable () -> Unit = {
    Error()
  }

  @JvmField
  internal var lambda2: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_tasks), "Task Icon", Modifier, tint =
        MaterialTheme.colorScheme.primary)
  }
}
