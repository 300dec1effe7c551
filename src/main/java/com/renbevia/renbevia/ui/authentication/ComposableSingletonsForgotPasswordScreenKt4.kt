/*
 * Renders the reset_email_sent string as one Text. Its invoke takes no receiver or parameters,
 * unlike the RowScope variants.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renbevia.renbevia.R

internal object ComposableSingletonsForgotPasswordScreenKt4 {
    
    @Composable
    operator fun invoke() {
        Text(text = stringResource(R.string.reset_email_sent))
    }
}
