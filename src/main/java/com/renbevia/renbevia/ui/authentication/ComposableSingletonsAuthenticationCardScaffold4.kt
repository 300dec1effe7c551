/*
 * Renders the fixed label "Go back"; lambda4 passes it into a TextButton's content.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsAuthenticationCardScaffold4 {
  @Composable
  operator fun invoke() {
    Text("Go back")
  }
}
