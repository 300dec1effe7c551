package com.renbevia.renbevia.ui.trips

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.theme.customColorsScheme

/**
 * A composable function that displays a sort sheet for trip reports. It allows the user to select a sort option from a list of radio buttons.
 *
 * @param selectedSortOption The currently selected sort option.
 * @param onSelectSortOption A callback invoked when a sort option is selected.
 * @param modifier Modifier to be applied to the layout of the composable.
 */
@Composable
fun TripReportSortSheet(
	selectedSortOption: TripReportSortOptionDisplay,
	onSelectSortOption: (TripReportSortOptionDisplay) -> Unit,
	modifier: Modifier = Modifier
) {
	// Bottom padding is zero, leaving space below the last row to the host container.
	Column(
		modifier = modifier
			.padding(
				start = 20.dp,
				top = 10.dp,
				end = 20.dp,
				bottom = 0.dp
			),
	) {
		Text(
			modifier = Modifier.padding(bottom = 8.dp),
			text = stringResource(id = R.string.trip_report_sort_title),
			style = MaterialTheme.typography.titleMedium
		)
		// selectableGroup lets accessibility services treat the rows as one radio group,
		// announcing position and single selection.
		Column(Modifier.selectableGroup()) {
			// Rows follow enum declaration order, so reordering entries reorders the sheet;
			// RecentlyUpdated appears first.
			TripReportSortOptionDisplay.entries.forEach { option ->
				Row(
					Modifier
						.fillMaxWidth()
						.height(48.dp)
						.selectable(
							selected = (option == selectedSortOption),
							onClick = { onSelectSortOption(option) },
							role = Role.RadioButton
						)
						.padding(horizontal = 16.dp),
					verticalAlignment = Alignment.CenterVertically
				) {
					// onClick is null because the whole row handles selection through selectable;
					// a second handler here would split the touch target and double the
					// accessibility action.
					RadioButton(
						selected = (option == selectedSortOption),
						onClick = null,
						colors = RadioButtonDefaults.colors(
							selectedColor = MaterialTheme.colorScheme.primary,
							unselectedColor = MaterialTheme.customColorsScheme.contentDefault
						)
					)
					Text(
						text = stringResource(id = option.displayNameResourceId()),
						modifier = Modifier.padding(start = 16.dp),
						style = MaterialTheme.typography.bodyLarge
					)
				}
			}
		}
	}
}

/**
 * Preview function for the `TripReportSortSheet` composable.
 */
@Preview(showSystemUi = true, showBackground = true)
@Composable
fun TripReportSortSheetPreview() {
	// RecentlyUpdated is preselected so the preview shows one checked radio button.
	TripReportSortSheet(
		selectedSortOption = TripReportSortOptionDisplay.RecentlyUpdated,
		onSelectSortOption = {}
	)
}
