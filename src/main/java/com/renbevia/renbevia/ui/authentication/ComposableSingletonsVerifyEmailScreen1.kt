/*
 * Holds one shared composable lambda with no receiver that shows the verify_your_email_address
 * string resource as Text.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renbevia.renbevia.R

internal val verifyEmailScreenLambda1: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.verify_your_email_address)
    )
}
