/*
 * Holds one shared composable lambda with no receiver that shows the
 * we_have_sent_a_verification_email_to_your_inbox_please string resource as Text.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renbevia.renbevia.R

internal val verifyEmailScreenLambda9: @Composable () -> Unit = {
    Text(
        text = stringResource(R.string.we_have_sent_a_verification_email_to_your_inbox_please)
    )
}
