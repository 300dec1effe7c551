/*
 * Renders a trip report filter sheet: a header row with a title and reset button, above a
 * scrollable column of filter groups. Each group is drawn by the generic Filter composable as a
 * wrapping row of toggle buttons. The sheet keeps no selection state of its own. Each current
 * selection comes in as a parameter, and each tap goes out through a callback as the option plus
 * its new selected flag, so a button only changes once the caller passes back an updated set.
 * Extension functions map each filter enum to the string resource used as its label.
 */
package com.renbevia.renbevia.ui.trips

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.modifiers.drawVerticalScrollbar
import com.renbevia.travefycommon.params.TripReportArchivedStatus
import com.renbevia.travefycommon.params.TripReportDateFilter
import com.renbevia.travefycommon.params.TripReportTypeFilter

/**
 * When isPro is false, only the date group appears. When it is true, the groups appear in this
 * order: only-mine, owners, type, date, statuses, archived status. Only-mine, owners and statuses
 * are each hidden when their input is null or empty.
 */
@Composable
fun TripReportFilterSheet(
    isPro: Boolean,
    isCurrentUserItemsOnlyFilter: Boolean?,
    onIsCurrentUserItemsOnlyTapped: (Boolean, Boolean) -> Unit,
    selectedDateFilters: Set<TripReportDateFilter>,
    onDateFilterTapped: (TripReportDateFilter, Boolean) -> Unit,
    selectedTypeFilters: Set<TripReportTypeFilter>,
    onTypeFilterTapped: (TripReportTypeFilter, Boolean) -> Unit,
    selectedArchivedStatusFilters: Set<TripReportArchivedStatus>,
    onArchivedStatusFilterTapped: (TripReportArchivedStatus, Boolean) -> Unit,
    owners: Set<OwnerDisplay>,
    selectedOwnerFilters: Set<Long>,
    onOwnerFilterTapped: (Long, Boolean) -> Unit,
    statuses: List<StatusDisplay>,
    selectedStatusFilters: Set<Long>,
    onStatusFilterTapped: (Long, Boolean) -> Unit,
    onReset: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxHeight(),
    ) {
        // The unweighted reset button is measured first, and the 0.3/0.3 weights then split the
        // remaining width equally between the spacer and the title.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Spacer(modifier = Modifier.weight(0.3f))

            Text(
                modifier = Modifier.weight(0.3f),
                text = stringResource(R.string.trip_report_filter_sheet_title),
                style = MaterialTheme.typography.titleLarge,
            )

            // This only invokes onReset, so clearing the selected sets is left to the caller.
            TextButton(
                onClick = onReset,
            ) {
                Text(
                    text = stringResource(R.string.trip_report_filter_sheet_reset),
                )
            }
        }

        // The same scroll state is passed to both the scrollbar modifier and verticalScroll, so
        // the drawn scrollbar follows the content's actual offset.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .drawVerticalScrollbar(scrollState, alwaysShowScrollbar = true)
                .verticalScroll(scrollState)
                .padding(horizontal = 20.dp),
        ) {
            if (isPro) {
                // A null flag hides this group. Its single option always carries the value true,
                // and the selection set is {flag}, so the button shows as selected only when the
                // flag is true. For example, with the flag false, a tap calls
                // onIsCurrentUserItemsOnlyTapped(true, true). The first argument is therefore
                // always true.
                if (isCurrentUserItemsOnlyFilter != null) {
                    Filter(
                        name = stringResource(R.string.trip_report_filter_sheet_only_mine_category),
                        options = listOf(
                            stringResource(R.string.trip_report_filter_sheet_only_mine_filter) to true,
                        ),
                        selectedOptions = setOf(isCurrentUserItemsOnlyFilter),
                        onOptionTapped = onIsCurrentUserItemsOnlyTapped,
                    )
                }

                // Owners are keyed by their Long id, so selectedOwnerFilters must hold ids rather
                // than names. Two owners with the same name would show as identical buttons that
                // carry different ids.
                if (owners.isNotEmpty()) {
                    Filter(
                        name = stringResource(R.string.trip_report_filter_sheet_owners_category),
                        options = owners.map {
                            it.name to it.id
                        },
                        selectedOptions = selectedOwnerFilters,
                        onOptionTapped = onOwnerFilterTapped,
                    )
                }

                // Every TripReportTypeFilter entry is offered, in declaration order, with labels
                // resolved through displayNameResourceId.
                Filter(
                    name = stringResource(R.string.trip_report_filter_sheet_type_category),
                    options = TripReportTypeFilter.entries.map {
                        stringResource(it.displayNameResourceId()) to it
                    },
                    selectedOptions = selectedTypeFilters,
                    onOptionTapped = onTypeFilterTapped,
                )
            }

            // This is the only group shown whether or not isPro is set.
            Filter(
                name = stringResource(R.string.trip_report_filter_sheet_date_category),
                options = TripReportDateFilter.entries.map {
                    stringResource(it.displayNameResourceId()) to it
                },
                selectedOptions = selectedDateFilters,
                onOptionTapped = onDateFilterTapped,
            )

            if (isPro) {
                // Statuses keep the order of the given list and are matched against
                // selectedStatusFilters by id.
                if (statuses.isNotEmpty()) {
                    Filter(
                        name = stringResource(R.string.trip_report_filter_sheet_status_category),
                        options = statuses.map {
                            it.name to it.id
                        },
                        selectedOptions = selectedStatusFilters,
                        onOptionTapped = onStatusFilterTapped,
                    )
                }

                Filter(
                    name = stringResource(R.string.trip_report_filter_sheet_archived_status_category),
                    options = TripReportArchivedStatus.entries.map {
                        stringResource(it.displayNameResourceId()) to it
                    },
                    selectedOptions = selectedArchivedStatusFilters,
                    onOptionTapped = onArchivedStatusFilterTapped,
                )
            }
        }
    }
}

/**
 * Selection is decided purely by whether an option is in selectedOptions, so FilterOption values
 * need equals and hashCode that agree with the set the caller builds. The heading is a format
 * string with the category name inserted.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun <FilterOption> Filter(
    name: String,
    options: List<Pair<String, FilterOption>>,
    selectedOptions: Set<FilterOption>,
    onOptionTapped: (FilterOption, Boolean) -> Unit,
) {
    Column(
        modifier = Modifier.padding(bottom = 30.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(
            text = stringResource(R.string.trip_report_filter_sheet_category_title, name),
            style = MaterialTheme.typography.titleMedium,
        )

        // FlowRow wraps the buttons onto new lines once a row runs out of width, with 4dp between
        // buttons.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // The destructured name shadows the category name parameter, so inside this loop name
            // is the option's label.
            options.forEach { (name, option) ->
                // Tapping reports the option together with its new selection state
                if (option in selectedOptions) {
                    // In this branch the option is already selected, so a tap reports false. For
                    // example, tapping a selected "Past" calls onOptionTapped(Past, false).
                    FilledTonalButton(
                        onClick = { onOptionTapped(option, option !in selectedOptions) },
                        colors = ButtonDefaults.buttonColors(
                            contentColor = MaterialTheme.colorScheme.onPrimary,
                            containerColor = MaterialTheme.colorScheme.onSecondary,
                        ),
                    ) {
                        Text(
                            text = name,
                        )
                    }
                } else {
                    // In this branch the option is unselected, so a tap reports true. The outlined
                    // style with primary text is what distinguishes it from the filled selected
                    // button.
                    OutlinedButton(
                        onClick = { onOptionTapped(option, option !in selectedOptions) },
                        colors = ButtonDefaults.buttonColors(
                            contentColor = MaterialTheme.colorScheme.primary,
                            containerColor = MaterialTheme.colorScheme.surfaceContainerLowest,
                        ),
                    ) {
                        Text(
                            text = name,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The when expression covers every enum entry with no else branch, so adding an entry stops
 * compilation until it is mapped to a label here.
 */
fun TripReportTypeFilter.displayNameResourceId(): Int =
    when (this) {
        TripReportTypeFilter.Itinerary -> R.string.trip_report_filter_sheet_type_itinerary_filter
        TripReportTypeFilter.Proposal -> R.string.trip_report_filter_sheet_type_proposal_filter
    }

/**
 * TripReportDateFilter.entries feeds the date group, so each entry mapped here becomes one button
 * in the order listed.
 */
fun TripReportDateFilter.displayNameResourceId(): Int =
    when (this) {
        TripReportDateFilter.Upcoming -> R.string.trip_report_filter_sheet_date_upcoming_filter
        TripReportDateFilter.InProgress -> R.string.trip_report_filter_sheet_date_in_progress_filter
        TripReportDateFilter.Past -> R.string.trip_report_filter_sheet_date_past_filter
        TripReportDateFilter.NoDate -> R.string.trip_report_filter_sheet_date_no_date_filter
    }

/**
 * Both archived states map to their own labels, and both buttons are shown together, so either or
 * both can be selected.
 */
fun TripReportArchivedStatus.displayNameResourceId(): Int =
    when (this) {
        TripReportArchivedStatus.Archived -> R.string.trip_report_filter_sheet_archived_status_archived_filter
        TripReportArchivedStatus.NotArchived -> R.string.trip_report_filter_sheet_archived_status_not_archived_filter
    }

/**
 * With isPro true, the only-mine flag false and empty owners and statuses, the preview shows the
 * only-mine group unselected, followed by the type, date and archived groups. The owners and
 * statuses groups are hidden.
 */
@Preview(apiLevel = 33)
@Composable
fun TripReportFilterSheetPreview() {
    TripReportFilterSheet(
        isPro = true,
        isCurrentUserItemsOnlyFilter = false,
        onIsCurrentUserItemsOnlyTapped = { _, _ -> },
        selectedDateFilters = emptySet(),
        onDateFilterTapped = { _, _ -> },
        selectedTypeFilters = emptySet(),
        onTypeFilterTapped = { _, _ -> },
        selectedArchivedStatusFilters = emptySet(),
        onArchivedStatusFilterTapped = { _, _ -> },
        onReset = {},
        owners = emptySet(),
        selectedOwnerFilters = emptySet(),
        onOwnerFilterTapped = { _, _ -> },
        statuses = emptyList(),
        selectedStatusFilters = emptySet(),
        onStatusFilterTapped = { _, _ -> },
    )
}
