/*
 * Renders the send_password_reset_email string as one Text. Because invoke is an extension on
 * RowScope, callers need a row scope receiver to call it.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renbevia.renbevia.R

internal object ComposableSingletonsForgotPasswordScreenKt2 {
    
    @Composable
    operator fun RowScope.invoke() {
        Text(text = stringResource(R.string.send_password_reset_email))
    }
}
