package com.renbevia.renbevia.ui.trips

import com.renbevia.renbevia.R
import com.renbevia.travefycommon.params.TripReportSortOrder

/**
 * Enumeration representing different options for sorting trip reports.
 * This enum is used to define how trip reports can be sorted based on various criteria.
 */
enum class TripReportSortOptionDisplay(val value: Int) {
	/**
	 * Sorts trip reports by the most recently updated first.
	 */
	RecentlyUpdated(1),
	/**
	 * Sorts trip reports by date in ascending order.
	 */
	DateAscending(2),
	/**
	 * Sorts trip reports by date in descending order.
	 */
	DateDescending(3),
	/**
	 * Sorts trip reports by name in ascending order.
	 */
	NameAscending(4),
	/**
	 * Sorts trip reports by name in descending order.
	 */
	NameDescending(5);

	/**
	 * Returns the resource ID of the display name for the sort option.
	 *
	 * @return The resource ID of the String resource for the display name.
	 */
	fun displayNameResourceId(): Int {
		// The when is exhaustive with no else branch, so adding an entry fails to compile until it
		// gets a label here.
		return when (this) {
			NameAscending -> R.string.trip_report_sort_name_ascending
			NameDescending -> R.string.trip_report_sort_name_descending
			DateAscending -> R.string.trip_report_sort_date_ascending
			DateDescending -> R.string.trip_report_sort_date_descending
			RecentlyUpdated -> R.string.trip_report_sort_recently_updated
		}
	}

	/**
	 * Indicates whether the sort order is ascending.
	 *
	 * @return `true` if the sort order is ascending, `false` otherwise.
	 */
	fun toIsAscending(): Boolean {
		return when (this) {
			NameAscending, DateAscending -> true
			// RecentlyUpdated counts as descending, so newest activity comes first when paired
			// with LastEventAt.
			NameDescending, DateDescending, RecentlyUpdated -> false
		}
	}

	/**
	 * Converts the `TripReportSortOptionDisplay` to a `TripReportSortOrder`.
	 *
	 * @return The corresponding `TripReportSortOrder`.
	 */
	fun toTripReportSortOrder(): TripReportSortOrder {
		// Each ascending/descending pair maps to one sort field; direction travels separately
		// through toIsAscending, so both are needed to rebuild the request.
		return when (this) {
			NameAscending, NameDescending -> TripReportSortOrder.Name
			DateAscending, DateDescending -> TripReportSortOrder.StartDate
			RecentlyUpdated -> TripReportSortOrder.LastEventAt
		}
	}

	companion object {
		/**
		 * Creates a `TripReportSortOptionDisplay` from an integer value.
		 *
		 * @param integer The integer representation of the sort option.
		 * @return The corresponding `TripReportSortOptionDisplay` instance, or `null` if no match is found.
		 */
		fun fromInt(integer: Int?): TripReportSortOptionDisplay? {
			// A null input short-circuits to null, so callers get null for both an absent value
			// and an unmatched one.
			return if (integer == null) {
				null
			} else {
				// Values are looked up, not taken from ordinal, so entry order can change while
				// stored numbers keep meaning; an unknown number such as 0 or 6 yields null.
				TripReportSortOptionDisplay.entries.firstOrNull { it.value == integer }
			}
		}
	}
}
