package com.renbevia.renbevia.ui.components

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * Previews a screen on a phone, a small phone and a tablet.
 */
@Preview(name = "Phone", device = Devices.PHONE, showSystemUi = true)
@Preview(name = "Small phone", device = "spec:width=320dp,height=640dp,dpi=320", showSystemUi = true)
@Preview(name = "Tablet", device = Devices.TABLET, showSystemUi = true)
annotation class DevicePreviews

/**
 * Previews a component in the light and the dark theme.
 */
@Preview(name = "Light", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
annotation class ThemePreviewAnnotation

/**
 * The room previews leave around the component they show.
 */
val PaddingModifier: Modifier = Modifier.padding(16.dp)
