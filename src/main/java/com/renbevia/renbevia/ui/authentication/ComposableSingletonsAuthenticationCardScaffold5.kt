/*
 * Composes a TextButton whose click handler, ComposableSingletonsAuthenticationCardScaffold5_1,
 * does nothing and whose content is lambda4, so it shows "Go back".
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

object ComposableSingletonsAuthenticationCardScaffold5 {
  @Composable
  operator fun invoke() {
    TextButton(
      onClick = ComposableSingletonsAuthenticationCardScaffold5_1,
      content = ComposableSingletonsAuthenticationCardScaffoldKt.lambda4,
    )
  }
}
