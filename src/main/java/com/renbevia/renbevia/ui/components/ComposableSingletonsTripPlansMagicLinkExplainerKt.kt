/*
 * Supplies a row-scoped composable lambda that draws an icon, then a "Learn More" label, with a 4
 * dp gap after the icon.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * The icon's content description is null, so it is treated as decorative and screen readers
 * announce only the "Learn More" text.
 */
object `ComposableSingletons$TripPlansMagicLinkExplainerKt` {

  // Singleton lambdas are cached to be reused across compositions.
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Icon(
      painterResource(2131231083),
      contentDescription = null,
      modifier = Modifier.padding(end = 4.dp)
    )
    Text("Learn More")
  }
}
