/*
 * A centred column that stacks the title text in the theme's headlineSmall style, then content,
 * then footer. The title is looked up from a string resource on each composition.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * The layout every authentication screen shares inside the card: the title, the screen's content,
 * then the footer (the links to the other screens).
 */
@Composable
fun AuthenticationCardScaffold(
    @StringRes title: Int,
    content: @Composable () -> Unit,
    footer: @Composable () -> Unit = {},
    modifier: Modifier = Modifier,
) {
    // The 16 dp gap is placed between title, content and footer. The caller's modifier applies to
    // the column only, not to its children.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(title),
            style = MaterialTheme.typography.headlineSmall,
        )
        content()
        // The footer defaults to an empty composable, so a screen without links shows only the
        // title and its content.
        footer()
    }
}
