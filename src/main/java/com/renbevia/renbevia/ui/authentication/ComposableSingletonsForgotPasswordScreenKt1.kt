/*
 * Renders the forgot_password string as one Text. The invoke operator lets callers write the
 * object itself as a composable call.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renbevia.renbevia.R

internal object ComposableSingletonsForgotPasswordScreenKt1 {
    
    @Composable
    operator fun invoke() {
        Text(text = stringResource(R.string.forgot_password))
    }
}
