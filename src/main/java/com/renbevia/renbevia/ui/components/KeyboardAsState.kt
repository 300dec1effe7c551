/*
 * Reports as Compose state whether the on-screen keyboard is showing, based on the bottom IME
 * inset.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

@Composable
fun keyboardAsState(): State<Boolean> {
    // Any bottom IME inset above zero pixels counts as open.
    val isKeyboardOpen = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    return rememberUpdatedState(isKeyboardOpen)
}
