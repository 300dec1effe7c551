package com.renbevia.renbevia.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The Renbevia palette on Material3's light scheme; roles not set here keep its defaults.
 */
fun getRenbeviaLightColors(): ColorScheme = lightColorScheme(
    primary = Color(0xFF1F6FB2),
    secondary = Color(0xFF2E8C7E),
    tertiary = Color(0xFFB8620F),
)
