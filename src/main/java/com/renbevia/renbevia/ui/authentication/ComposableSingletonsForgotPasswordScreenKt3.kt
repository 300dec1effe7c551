/*
 * Renders the dismiss string as one Text inside row content, so a RowScope receiver is required.
 * The Kt6 object renders the same string the same way.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renbevia.renbevia.R

internal object ComposableSingletonsForgotPasswordScreenKt3 {
    
    @Composable
    operator fun RowScope.invoke() {
        Text(text = stringResource(R.string.dismiss))
    }
}
