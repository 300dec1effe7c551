/*
 * Renders one Text element showing the fixed label "Ok" whenever invoked.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletonsAuthenticationCardScaffold1 {
  @Composable
  operator fun invoke() {
    Text("Ok")
  }
}
