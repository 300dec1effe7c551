/*
 * A generic lazy list that renders caller-supplied items and asks for the next page as the user
 * scrolls near the end. The caller owns items, metadata and skip, and a derived state compares the
 * last visible item index against metadata.nextPage. A LaunchedEffect collects that state and
 * calls onLoadPage with nextPage, so the caller must update skip or metadata after a load for the
 * trigger to reset. While a next page exists, a spinner and a "Showing X of Y" count follow the
 * last item.
 */
package com.renbevia.renbevia.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renbevia.renbevia.ui.theme.customColorsScheme
import com.renbevia.renbevia.ui.trips.TripReportDisplay
import com.renbevia.travefycommon.models.ResponseMetadata

@Composable
fun <PaginatedItem> PaginatedList(
    items: List<PaginatedItem>,
    metadata: ResponseMetadata?,
    skip: Int,
    onLoadPage: (Int) -> Unit,
    itemContent: @Composable (item: PaginatedItem, index: Int) -> Unit,
    contentPadding: PaddingValues,
    modifier: Modifier = Modifier,
    itemBuffer: Int = 10,
) {
    val listState = rememberLazyListState()

    LazyColumn(
        modifier = modifier,
        state = listState,
        contentPadding = contentPadding
    ) {
        itemsIndexed(items) { index, item ->
            itemContent(item, index)
            // The footer sits inside the last item's slot, so it only appears once that item is
            // composed; the null check also smart-casts metadata for reading searchTotal.
            if (index == items.lastIndex && metadata?.nextPage != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = MaterialTheme.colorScheme.primary,
                        trackColor = MaterialTheme.colorScheme.surfaceVariant,
                    )
                    Text(
                        text = "Showing ${items.size} of ${metadata.searchTotal}",
                        color = MaterialTheme.customColorsScheme.contentSubtle,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }

    // Derive all conditions as state to retrigger when needed.
    val nextPage = metadata?.nextPage
    // Keyed on nextPage and skip so a fresh derived state is built when either changes, while
    // scroll changes are picked up through listState reads inside.
    val shouldLoadMore = remember(nextPage, skip) {
        derivedStateOf {
            // Once the caller raises skip to nextPage, this stays false until the metadata reports
            // a larger nextPage, which stops repeated requests for the same page.
            if (nextPage != null && nextPage > skip) {
                // TODO? Potential null case
                val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
                    ?: return@derivedStateOf false
                // With nextPage = 20 and itemBuffer = 10, loading starts once the last visible
                // index reaches 9; a negative threshold makes it true immediately.
                lastVisibleItem.index >= nextPage - 1 - itemBuffer
            } else {
                false
            }
        }
    }

    // Load more items when we reach within <itemBuffer> items of the end of the list.
    // Reflect the current state as before if we have more data to load.
    LaunchedEffect(shouldLoadMore, nextPage) {
        // snapshotFlow emits only when the value changes, so onLoadPage fires on each
        // false-to-true transition rather than on every scroll frame.
        snapshotFlow { shouldLoadMore.value }.collect { loadMore ->
            if (loadMore) {
                metadata?.nextPage?.let(onLoadPage)
            }
        }
    }
}

@Preview
@Composable
fun PaginatedListPreview() {
    // Three items with nextPage = 4 render the footer as "Showing 3 of 100", and the load trigger
    // fires at once into the empty callback.
    PaginatedList(
        items = listOf(
            TripReportDisplay.previewData(),
            TripReportDisplay.previewData(),
            TripReportDisplay.previewData(),
        ),
        metadata = ResponseMetadata(
            searchTotal = 100,
            total = 90,
            nextPage = 4,
        ),
        skip = 0,
        onLoadPage = {},
        itemContent = { _, _ -> },
        contentPadding = PaddingValues(0.dp),
    )
}
