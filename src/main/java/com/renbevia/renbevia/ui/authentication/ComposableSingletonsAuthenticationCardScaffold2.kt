/*
 * Composes two ValidatedFormTextField calls, then a Button; lambda1 supplies the button's label
 * and ComposableSingletonsAuthenticationCardScaffold2_3 its click handler.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renbevia.renbevia.ui.components.ValidatedFormTextField

object ComposableSingletonsAuthenticationCardScaffold2 {
  @Composable
  operator fun invoke() {
    // Both fields get an empty string, a callback that ignores its input, a numeric argument and
    // null; only the callback and number differ.
    ValidatedFormTextField("", ComposableSingletonsAuthenticationCardScaffold2_1, 2132017194, null)
    ValidatedFormTextField("", ComposableSingletonsAuthenticationCardScaffold2_2, 2132017223, null)
    // fillMaxWidth stretches the button across the width its parent allows.
    Button(
      onClick = ComposableSingletonsAuthenticationCardScaffold2_3,
      modifier = Modifier.fillMaxWidth(),
      content = ComposableSingletonsAuthenticationCardScaffoldKt.lambda1,
    )
  }
}
