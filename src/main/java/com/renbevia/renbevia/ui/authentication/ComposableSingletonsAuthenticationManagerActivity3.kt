/*
 * Shows the app_github string resource in a Text, resolved by stringResource for the current
 * configuration.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renbevia.renbevia.R

object ComposableSingletonsAuthenticationManagerActivity3 {
  @Composable
  operator fun invoke() {
    Text(stringResource(R.string.app_github))
  }
}
