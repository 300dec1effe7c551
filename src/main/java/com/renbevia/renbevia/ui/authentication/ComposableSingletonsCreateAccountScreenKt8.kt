/*
 * Like its Kt7 sibling, this renders one Text labelled by a literal numeric resource id, one
 * higher than Kt7's.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal object ComposableSingletonsCreateAccountScreenKt8 {
    
    @Composable
    operator fun invoke() {
        Text(text = stringResource(2132018121))
    }
}
