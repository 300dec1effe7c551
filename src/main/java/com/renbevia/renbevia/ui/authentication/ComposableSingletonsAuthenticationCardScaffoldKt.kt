/*
 * Keeps each composable block as a single shared lambda that the other objects reference. Nesting
 * runs lambda6 into the scaffold, which takes lambda3 (a Form around lambda2's fields and
 * lambda1's button) and lambda5 (a TextButton showing lambda4's text).
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsAuthenticationCardScaffoldKt {
  internal val lambda1: @Composable RowScope.() -> Unit = { ComposableSingletonsAuthenticationCardScaffold1() }

  internal val lambda2: @Composable () -> Unit = { ComposableSingletonsAuthenticationCardScaffold2() }

  internal val lambda3: @Composable () -> Unit = { ComposableSingletonsAuthenticationCardScaffold3() }

  internal val lambda4: @Composable RowScope.() -> Unit = { ComposableSingletonsAuthenticationCardScaffold4() }

  internal val lambda5: @Composable () -> Unit = { ComposableSingletonsAuthenticationCardScaffold5() }

  internal val lambda6: @Composable () -> Unit = { ComposableSingletonsAuthenticationCardScaffold6() }
}
