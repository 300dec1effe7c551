package com.renbevia.renbevia.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours that differ by light or dark mode default to Color.Unspecified and are only filled in by
 * RenbeviaTheme; the rest default to fixed theme values shared by both modes.
 */
data class CustomColorsScheme(
    val contentImportant: Color = Color.Unspecified,
    val contentDefault: Color = Color.Unspecified,
    val contentSubtle: Color = Color.Unspecified,
    val contentPlaceholder: Color = Color.Unspecified,
    val actionSuccess: Color = renbevia_theme_actionSuccess,
    val onSuccess: Color = renbevia_theme_onSuccess,
    val actionInfo: Color = renbevia_theme_actionInfo,
    val actionCritical: Color = renbevia_theme_actionCritical,
    val actionWarning: Color = renbevia_theme_actionWarning,
    val backgroundIcon: Color = renbevia_theme_backgroundIcon,
    val proposalOverlay: Color = renbevia_theme_proposalOverlay,
    val proposalApprovedOverlay: Color = renbevia_theme_proposalApprovedOverlay,
    val loginBackground: Color = Color.Unspecified,
    val navigationBarBackground: Color = Color.Unspecified,
)
