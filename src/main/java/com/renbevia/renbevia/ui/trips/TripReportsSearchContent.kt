/*
 * Renders a search input bound to state.searchQuery and reports every keystroke as
 * SearchQueryChanged. A clear button is offered while text is present. The field shows only what
 * the state holds, so typed text appears once the view model's state reflects the new query.
 */
package com.renbevia.renbevia.ui.trips

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.renbevia.renbevia.R

internal class TripReportsSearchContent(
    private val state: TripReportsViewModel.State,
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        // Submitting a search and expanding do nothing here, and expanded stays false, so only
        // query changes reach the view model.
        SearchBarDefaults.InputField(
            query = state.searchQuery,
            onQueryChange = { handleEvent(TripReportsViewModel.Event.SearchQueryChanged(it)) },
            onSearch = {},
            expanded = false,
            onExpandedChange = {},
            enabled = true,
            placeholder = { Text(stringResource(R.string.trip_reports_search_placeholder)) },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = null) },
            trailingIcon = {
                if (state.searchQuery.isNotEmpty()) {
                    // Clearing sends an empty query through the same event, which also hides this
                    // button once the state updates.
                    IconButton(onClick = { handleEvent(TripReportsViewModel.Event.SearchQueryChanged("")) }) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                }
            },
        )
    }
}
