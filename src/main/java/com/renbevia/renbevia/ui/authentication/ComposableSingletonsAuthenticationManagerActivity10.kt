/*
 * Displays the forgot_description string resource as Text; stringResource looks it up for the
 * active locale and configuration.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.res.stringResource
import com.renbevia.renbevia.R

object ComposableSingletonsAuthenticationManagerActivity10 {
  @Composable
  operator fun invoke() {
    Text(stringResource(R.string.forgot_description))
  }
}
