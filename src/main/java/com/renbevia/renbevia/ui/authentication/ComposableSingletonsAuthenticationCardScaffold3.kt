/*
 * Places the two fields and the button composed by lambda2 inside a Form composable.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.runtime.Composable
import com.renbevia.renbevia.ui.components.Form

object ComposableSingletonsAuthenticationCardScaffold3 {
  @Composable
  operator fun invoke() {
    Form(ComposableSingletonsAuthenticationCardScaffoldKt.lambda2)
  }
}
