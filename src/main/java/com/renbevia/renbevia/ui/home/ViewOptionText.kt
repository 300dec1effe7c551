/*
 * Renders one view option label as plain Text.
 */
package com.renbevia.renbevia.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun ViewOptionText(option: String) {
    Text(text = option)
}
