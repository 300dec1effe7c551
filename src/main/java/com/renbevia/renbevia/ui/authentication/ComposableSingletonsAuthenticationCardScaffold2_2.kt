/*
 * Accepts a String and ignores it; passed to the second ValidatedFormTextField.
 */
package com.renbevia.renbevia.ui.authentication

internal object ComposableSingletonsAuthenticationCardScaffold2_2 : Function1<String, Unit> {
  override operator fun invoke(it: String) {
  }
}
