package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object `ComposableSingletons$SecondaryButtonKt` {

  // Singleton lambdas are cached to be reused across compositions.
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text("Do the thing")
  }

  /**
   * This has the same label as lambda_1 but is a separate value, so each button gets its own
   * content slot.
   */
  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text("Do the thing")
  }

  // An enabled and a disabled secondary button side by side.
  internal val lambda_3: @Composable () -> Unit = {
    Row(modifier = Modifier.background(MaterialTheme.colorScheme.background)) {
      SecondaryButton(onClick = {}, content = lambda_1)
      // Passing enabled = false shows the disabled state. Both onClick handlers do nothing, so the
      // two buttons differ only in how they look.
      SecondaryButton(onClick = {}, enabled = false, content = lambda_2)
    }
  }
}
