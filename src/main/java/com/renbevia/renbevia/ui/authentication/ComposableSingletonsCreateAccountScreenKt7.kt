/*
 * Renders a single Text whose label is read from resources by a literal numeric id rather than an
 * R field.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ComposableSingletonsCreateAccountScreenKt7 {
    
    @Composable
    operator fun invoke() {
        Text(text = stringResource(2132018120))
    }
}
