/*
 * A full-width column that centres an image, a title and a subtitle, all taken from resource ids.
 * The title uses titleMedium and the subtitle uses bodyMedium in the custom scheme's contentSubtle
 * colour. Both texts are centre-aligned, so long lines wrap and stay centred. The caller passes no
 * modifier and controls only position and height, through the parent layout.
 */
package com.renbevia.renbevia.ui.components

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.renbevia.renbevia.ui.theme.customColorsScheme

/**
 * What a list shows when it has nothing to show: a picture, a title and a line of explanation,
 * centred.
 */
@Composable
fun BlankState(
    @StringRes titleResourceId: Int,
    @StringRes subtitleResourceId: Int,
    @DrawableRes imageResourceId: Int,
) {
    // The column fills the width so that the centred alignment is measured across the whole list
    // width, with 8 dp between the three items.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The title says the same, so the picture is skipped by screen readers.
        Image(painter = painterResource(imageResourceId), contentDescription = null)
        Text(
            text = stringResource(titleResourceId),
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
        // Only the subtitle takes the subtle colour; the title keeps the default content colour.
        Text(
            text = stringResource(subtitleResourceId),
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.customColorsScheme.contentSubtle,
            textAlign = TextAlign.Center,
        )
    }
}
