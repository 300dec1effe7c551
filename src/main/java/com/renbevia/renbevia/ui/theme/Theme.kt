/*
 * Builds the app's Material 3 colour scheme and a companion set of custom colours, choosing dark
 * or light values from darkTheme, which defaults to the system setting. RenbeviaTheme reads the
 * brand colours from resources and builds both schemes through the private helpers. It provides
 * the custom scheme through LocalCustomColorsScheme and then wraps the content in MaterialTheme.
 * Composables read the custom colours through the MaterialTheme.customColorsScheme extension,
 * which returns filled mode-dependent colours only when called inside RenbeviaTheme.
 */
package com.renbevia.renbevia.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.renbevia.renbevia.R

/**
 * Static local: changing the provided scheme recomposes the whole subtree under the provider,
 * which suits a value set once per theme. Outside RenbeviaTheme this default applies, so
 * mode-dependent colours stay Unspecified.
 */
val LocalCustomColorsScheme: ProvidableCompositionLocal<CustomColorsScheme> = staticCompositionLocalOf {
    CustomColorsScheme()
}

/**
 * Passing darkTheme explicitly overrides the system mode; for example, false gives the light
 * content colours and light outline even on a device set to dark.
 */
@Composable
fun RenbeviaTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Both branches pass the same three resource ids, so only the builder differs; any role the
    // helpers leave unset falls back to Material 3's own dark or light default.
    val materialColorScheme = if (darkTheme) {
        getDarkColors(
            primary = colorResource(id = R.color.renbevia_theme_primary),
            secondary = colorResource(id = R.color.renbevia_theme_secondary),
            tertiary = colorResource(id = R.color.renbevia_theme_tertiary)
        )
    } else {
        getLightColors(
            primary = colorResource(id = R.color.renbevia_theme_primary),
            secondary = colorResource(id = R.color.renbevia_theme_secondary),
            tertiary = colorResource(id = R.color.renbevia_theme_tertiary)
        )
    }

    // Both branches pass the same black and background_gray resources, so here the mode changes
    // only the four content colours.
    val customColorsScheme = if (darkTheme) {
        getCustomDarkColors(
            loginBackground = colorResource(id = R.color.black),
            navigationBarBackground = colorResource(id = R.color.background_gray)
        )
    } else {
        getCustomLightColors(
            loginBackground = colorResource(id = R.color.black),
            navigationBarBackground = colorResource(id = R.color.background_gray)
        )
    }

    // The provider sits outside MaterialTheme so that content sees both schemes at once.
    CompositionLocalProvider(LocalCustomColorsScheme provides customColorsScheme) {
        MaterialTheme(
            colorScheme = materialColorScheme,
            content = content
        )
    }
}

val MaterialTheme.customColorsScheme: CustomColorsScheme
    @Composable
    get() = LocalCustomColorsScheme.current

/**
 * Sets only the fields that default to Unspecified, so the action, overlay and icon colours keep
 * the values shared by both modes.
 */
private fun getCustomDarkColors(
    loginBackground: Color,
    navigationBarBackground: Color,
) = CustomColorsScheme(
    contentImportant = renbevia_theme_dark_contentImportant,
    contentDefault = renbevia_theme_dark_contentDefault,
    contentSubtle = renbevia_theme_dark_contentSubtle,
    contentPlaceholder = renbevia_theme_dark_contentPlaceholder,
    loginBackground = loginBackground,
    navigationBarBackground = navigationBarBackground,
)

private fun getCustomLightColors(
    loginBackground: Color,
    navigationBarBackground: Color,
) = CustomColorsScheme(
    contentImportant = renbevia_theme_light_contentImportant,
    contentDefault = renbevia_theme_light_contentDefault,
    contentSubtle = renbevia_theme_light_contentSubtle,
    contentPlaceholder = renbevia_theme_light_contentPlaceholder,
    loginBackground = loginBackground,
    navigationBarBackground = navigationBarBackground,
)

/**
 * onPrimary, error and onError are the same as in the light scheme; outline is the only role here
 * that differs by mode.
 */
private fun getDarkColors(primary: Color, secondary: Color, tertiary: Color) = darkColorScheme(
    primary = primary,
    onPrimary = renbevia_theme_onPrimary,
    secondary = secondary,
    tertiary = tertiary,
    error = renbevia_theme_error,
    onError = renbevia_theme_onError,
    outline = renbevia_theme_dark_outline,
)

private fun getLightColors(primary: Color, secondary: Color, tertiary: Color) = lightColorScheme(
    primary = primary,
    onPrimary = renbevia_theme_onPrimary,
    secondary = secondary,
    tertiary = tertiary,
    error = renbevia_theme_error,
    onError = renbevia_theme_onError,
    outline = renbevia_theme_light_outline,
)
