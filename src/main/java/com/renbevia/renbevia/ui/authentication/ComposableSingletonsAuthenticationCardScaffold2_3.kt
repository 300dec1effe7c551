/*
 * Zero-argument handler with no effect, used as the full-width Button's onClick.
 */
package com.renbevia.renbevia.ui.authentication

internal object ComposableSingletonsAuthenticationCardScaffold2_3 : Function0<Unit> {
  override operator fun invoke() {
  }
}
