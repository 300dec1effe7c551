/*
 * Renders the email_not_sent string as one Text. This is a different resource from the
 * reset_email_not_sent string that Kt5 shows.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renbevia.renbevia.R

internal object ComposableSingletonsForgotPasswordScreenKt7 {
    
    @Composable
    operator fun invoke() {
        Text(text = stringResource(R.string.email_not_sent))
    }
}
