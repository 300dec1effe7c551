package com.renbevia.renbevia.ui.components

import androidx.compose.runtime.Composable

/**
 * Each lambda is an empty composable slot that emits nothing, so any place using one renders no
 * content there.
 */
object `ComposableSingletons$FormTextFieldKt` {

  // Singleton lambdas are cached to be reused across compositions.
  internal val lambda_1: @Composable () -> Unit = {}

  internal val lambda_2: @Composable () -> Unit = {}

  internal val lambda_3: @Composable () -> Unit = {}

  internal val lambda_4: @Composable () -> Unit = {}
}
