/*
 * Shows a clear icon button only while the search query is non-empty; tapping it sends a
 * SearchQueryChanged event with an empty query, which empties the field.
 */
package com.renbevia.renbevia.ui.trips

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

@Composable
internal fun SearchQueryClearButtonContent(
    state: TripReportsViewModel.State,
    handleEvent: (TripReportsViewModel.Event) -> Unit,
) {
    if (state.searchQuery.isNotEmpty()) {
        // Remembering keyed on handleEvent keeps the same click action across recompositions until
        // the handler changes.
        IconButton(onClick = remember(handleEvent) {
            ClearSearchQueryAction(handleEvent)
        }) {
            Icon(imageVector = Icons.Default.Clear, contentDescription = null)
        }
    }
}
