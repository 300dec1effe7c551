/*
 * Holds one shared composable lambda, run with a RowScope receiver, that shows the sign_up string
 * resource as Text.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renbevia.renbevia.R

internal val onboardingScreenLambda1: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.sign_up))
}
