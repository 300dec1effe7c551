/*
 * Renders the dismiss string as one Text with a RowScope receiver. It duplicates the Kt3 object,
 * and both read the same resource.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.renbevia.renbevia.R

internal object ComposableSingletonsForgotPasswordScreenKt6 {
    
    @Composable
    operator fun RowScope.invoke() {
        Text(text = stringResource(R.string.dismiss))
    }
}
