/*
 * Click handler for the "Go back" TextButton; invoking it has no effect.
 */
package com.renbevia.renbevia.ui.authentication

internal object ComposableSingletonsAuthenticationCardScaffold5_1 : Function0<Unit> {
  override operator fun invoke() {
  }
}
