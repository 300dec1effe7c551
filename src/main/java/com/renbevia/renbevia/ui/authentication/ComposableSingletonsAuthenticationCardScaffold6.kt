/*
 * Calls AuthenticationCardScaffold with the add_description string resource, passing lambda3 (the
 * Form) and lambda5 (the "Go back" button) as its two composable arguments.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.runtime.Composable
import com.renbevia.renbevia.R

object ComposableSingletonsAuthenticationCardScaffold6 {
  @Composable
  operator fun invoke() {
    AuthenticationCardScaffold(R.string.add_description,
        ComposableSingletonsAuthenticationCardScaffoldKt.lambda3, ComposableSingletonsAuthenticationCardScaffoldKt.lambda5)
  }
}
