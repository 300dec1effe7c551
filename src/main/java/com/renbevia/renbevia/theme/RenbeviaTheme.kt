package com.renbevia.renbevia.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

@Composable
fun RenbeviaTheme(
    content: @Composable () -> Unit
) {
    // Colors and shapes come from the getters, so every composable inside content sees the Renbevia
    // palette and corners.
    MaterialTheme(
        colorScheme = getRenbeviaLightColors(),
        content = content,
        shapes = getRenbeviaShapes()
    )
}
