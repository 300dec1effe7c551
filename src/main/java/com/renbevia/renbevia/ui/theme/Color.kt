/*
 * Defines the fixed palette that the theme draws on, as ARGB longs. There are separate content and
 * outline shades for the light and the dark schemes, plus shared colors for actions, errors and
 * overlays.
 */
package com.renbevia.renbevia.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * Content shades for the light scheme, ordered from most to least prominent, followed by the
 * outline.
 */
val renbevia_theme_light_contentImportant = Color(0xFF15171A)
val renbevia_theme_light_contentDefault = Color(0xFF3A3F47)
val renbevia_theme_light_contentSubtle = Color(0xFF6B7280)
val renbevia_theme_light_contentPlaceholder = Color(0xFF9CA3AF)
val renbevia_theme_light_outline = Color(0xFFC4C8CF)

/**
 * The same roles for the dark scheme; its placeholder uses the same value as the light scheme's
 * subtle shade.
 */
val renbevia_theme_dark_contentImportant = Color(0xFFF5F6F8)
val renbevia_theme_dark_contentDefault = Color(0xFFDADDE2)
val renbevia_theme_dark_contentSubtle = Color(0xFFA3A9B3)
val renbevia_theme_dark_contentPlaceholder = Color(0xFF6B7280)
val renbevia_theme_dark_outline = Color(0xFF4B5058)

/**
 * Colors shared by both schemes; error and actionCritical use the same value.
 */
val renbevia_theme_onPrimary = Color(0xFFFFFFFF)
val renbevia_theme_error = Color(0xFFC62828)
val renbevia_theme_onError = Color(0xFFFFFFFF)

val renbevia_theme_actionSuccess = Color(0xFF2E7D32)
val renbevia_theme_onSuccess = Color(0xFFFFFFFF)
val renbevia_theme_actionInfo = Color(0xFF1F6FB2)
val renbevia_theme_actionCritical = Color(0xFFC62828)
val renbevia_theme_actionWarning = Color(0xFFE08A00)
val renbevia_theme_backgroundIcon = Color(0xFFE8EAED)
/**
 * These two overlays are translucent, unlike the rest of the palette, so the content under them
 * stays visible.
 */
val renbevia_theme_proposalOverlay = Color(0x33B8620F)
val renbevia_theme_proposalApprovedOverlay = Color(0x332E7D32)
