/*
 * Every user action enters through handleEvent as an Event. Every state change goes through
 * update, which reruns filterAndSort, so the filtered list always matches the stored reports and
 * the current selection. ViewCreated must arrive first: until then the preferences and the
 * authorization are null, so saves are skipped and searches return without asking the server.
 * Store and server results arrive through Rx subscriptions delivered on the main thread. All of
 * these are held in subscriptions, except the current search request, which is kept apart so that
 * a newer search can cancel it alone.
 */
package com.renbevia.renbevia.ui.trips

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.isPro
import com.renbevia.travefycommon.models.ResponseMetadata
import com.renbevia.travefycommon.params.TripReportArchivedStatus
import com.renbevia.travefycommon.params.TripReportDateFilter
import com.renbevia.travefycommon.params.TripReportTypeFilter
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import rx.Subscription
import rx.subscriptions.CompositeSubscription

/**
 * Drives the trip reports screen: the reports stored on the device are shown filtered and sorted
 * by the current selection, while every search, filter, sort, refresh and page asks the server
 * for the matching reports, which land in the store. The filters and the sort are kept in the
 * preferences between runs.
 */
class TripReportsViewModel : ViewModel() {
    /**
     * The screen sends one of these to handleEvent for each user action or lifecycle step;
     * TripReportClicked is the only event that can lead to navigation.
     */
    sealed class Event {
        data class ViewCreated(val userAuthorization: UserAuthorizable?, val applicationContext: Context) : Event()
        data class SearchQueryChanged(val searchQuery: String) : Event()
        data object SearchQueryDebounceTriggered : Event()
        data object RefreshInitiated : Event()
        data class LoadPageInitiated(val page: Int) : Event()
        data object SortButtonTapped : Event()
        data object SortSheetClosed : Event()
        data class SortChanged(val sortOption: TripReportSortOptionDisplay) : Event()
        data object FilterTapped : Event()
        data object FilterSheetClosed : Event()
        data object ResetFiltersTapped : Event()
        data class IsCurrentUserItemsOnlyFilterTapped(val isCurrentUserOnly: Boolean) : Event()
        data class DateFilterTapped(val option: TripReportDateFilter, val isSelected: Boolean) : Event()
        data class TypeFilterTapped(val option: TripReportTypeFilter, val isSelected: Boolean) : Event()
        data class ArchivedStatusFilterTapped(val option: TripReportArchivedStatus, val selected: Boolean) : Event()
        data class OwnerFilterTapped(val ownerId: Long, val selected: Boolean) : Event()
        data class StatusFilterTapped(val statusId: Long, val selected: Boolean) : Event()
        data class TripReportClicked(val tripReport: TripReportDisplay) : Event()
    }

    /**
     * [cachedTripReports] is null until the store has answered; [skip] is the offset of the last
     * page asked for.
     */
    data class State(
        val cachedTripReports: List<TripReportDisplay>? = null,
        val filteredSortedCachedTripReports: List<TripReportDisplay>? = null,
        val responseMetadata: ResponseMetadata? = null,
        val skip: Int = 0,
        val isLoading: Boolean = false,
        val isRefreshing: Boolean = false,
        val searchQuery: String = "",
        val selectedSortOption: TripReportSortOptionDisplay = TripReportSortOptionDisplay.RecentlyUpdated,
        val isShowingSortSheet: Boolean = false,
        val isShowingFilterSheet: Boolean = false,
        val teamId: Long? = null,
        val isCurrentUserItemsOnlyFilter: Boolean = false,
        val selectedDateFilters: Set<TripReportDateFilter> = emptySet(),
        val selectedTypeFilters: Set<TripReportTypeFilter> = emptySet(),
        val selectedArchivedStatusFilters: Set<TripReportArchivedStatus> = emptySet(),
        val selectedOwnerFilters: Set<Long> = emptySet(),
        val selectedStatusFilters: Set<Long> = emptySet(),
        val owners: Set<OwnerDisplay> = emptySet(),
        val statuses: List<StatusDisplay> = emptyList(),
    ) {
        /**
         * For example, the current-user filter turned on, two date filters and one owner gives 1 +
         * 2 + 1 = 4.
         */
        val totalFiltersApplied: Int
            get() = (if (isCurrentUserItemsOnlyFilter) 1 else 0) + selectedDateFilters.size + selectedTypeFilters.size +
                selectedArchivedStatusFilters.size + selectedOwnerFilters.size + selectedStatusFilters.size
    }

    /**
     * Only update writes to this flow, so the filtered list is never left stale.
     */
    private val mutableState = MutableStateFlow(State())
    val state: StateFlow<State> = mutableState.asStateFlow()

    /**
     * Set by the screen; while it is null, opening a trip records the current trip but does not
     * navigate.
     */
    var navigationInteractor: TripReportsNavigationInteractor? = null

    private val tripService = ServiceLocator.tripService
    private var userAuthorization: UserAuthorizable? = null
    private var preferences: SharedPreferences? = null
    private val subscriptions = CompositeSubscription()
    private var searchSubscription: Subscription? = null

    fun handleEvent(event: Event) {
        when (event) {
            is Event.ViewCreated -> {
                // The view model outlives a recreated view, so only the first view starts the work.
                if (preferences != null) return
                // The application context is used so that the preferences do not hold a reference
                // to a view.
                preferences = PreferenceManager.getDefaultSharedPreferences(event.applicationContext)
                userAuthorization = event.userAuthorization
                // Filters are restored before the first search below, so that search already uses
                // them. This also runs when nobody is signed in.
                restoreCachedFilters()
                // Without a user, the store is treated as empty and nothing is monitored or
                // searched; the debounce collector below is not started either.
                val userAuthorization = event.userAuthorization ?: return update { it.copy(cachedTripReports = emptyList()) }
                monitor(userAuthorization)
                search(skip = 0)
                viewModelScope.launch {
                    @OptIn(FlowPreview::class)
                    state.map { it.searchQuery }.distinctUntilChanged().drop(1).debounce(SEARCH_DEBOUNCE_MILLIS)
                        .collect(OnCreateViewSearchCollector(this@TripReportsViewModel))
                }
            }
            is Event.SearchQueryChanged -> update { it.copy(searchQuery = event.searchQuery) }
            // A settled query restarts the results from the first page.
            Event.SearchQueryDebounceTriggered -> search(skip = 0)
            Event.RefreshInitiated -> {
                // isRefreshing is cleared by the success or the error branch of search.
                update { it.copy(isRefreshing = true) }
                search(skip = 0)
            }
            is Event.LoadPageInitiated -> search(skip = event.page)
            Event.SortButtonTapped -> update { it.copy(isShowingSortSheet = true) }
            Event.SortSheetClosed -> update { it.copy(isShowingSortSheet = false) }
            is Event.SortChanged -> {
                update { it.copy(selectedSortOption = event.sortOption, isShowingSortSheet = false) }
                // The sort is stored by its int value, which restoreCachedFilters reads back
                // through fromInt.
                preferences?.edit { putInt(KEY_SORT_OPTION, event.sortOption.value) }
                // The server applies the sort too, so the pages are fetched again from the start.
                search(skip = 0)
            }
            Event.FilterTapped -> update { it.copy(isShowingFilterSheet = true) }
            Event.FilterSheetClosed -> update { it.copy(isShowingFilterSheet = false) }
            // Clears the filters, stores the cleared values and searches again.
            Event.ResetFiltersTapped -> resetCachedFilters()
            is Event.IsCurrentUserItemsOnlyFilterTapped -> {
                update { it.copy(isCurrentUserItemsOnlyFilter = event.isCurrentUserOnly) }
                // Stored as "true" or "false"; restoring it through toBoolean treats a missing
                // value as false.
                saveFilter(KEY_CURRENT_USER_ONLY, event.isCurrentUserOnly.toString())
            }
            is Event.DateFilterTapped -> {
                // The new set is computed from the current state before the update. With {A}
                // selected, selecting B gives {A, B}; deselecting A then gives {B}.
                val filters = mutableState.value.selectedDateFilters.toggled(event.option, event.isSelected)
                update { it.copy(selectedDateFilters = filters) }
                // Each set is stored as a comma-joined string, which restoreCachedFilters splits
                // on commas. An empty set is stored as an empty string and restores to an empty
                // set.
                saveFilter(KEY_DATE_FILTERS, filters.joinToString(",", transform = HandleEventDateFilterToString))
            }
            is Event.TypeFilterTapped -> {
                val filters = mutableState.value.selectedTypeFilters.toggled(event.option, event.isSelected)
                update { it.copy(selectedTypeFilters = filters) }
                saveFilter(KEY_TYPE_FILTERS, filters.joinToString(",", transform = HandleEventTypeFilterToString))
            }
            is Event.ArchivedStatusFilterTapped -> {
                val filters = mutableState.value.selectedArchivedStatusFilters.toggled(event.option, event.selected)
                update { it.copy(selectedArchivedStatusFilters = filters) }
                saveFilter(KEY_ARCHIVED_STATUS_FILTERS, filters.joinToString(",", transform = HandleEventArchivedStatusToString))
            }
            is Event.OwnerFilterTapped -> {
                val filters = mutableState.value.selectedOwnerFilters.toggled(event.ownerId, event.selected)
                update { it.copy(selectedOwnerFilters = filters) }
                // Owner and status ids use the same comma-joined format and are parsed back with
                // toLong.
                saveFilter(KEY_OWNER_FILTERS, filters.joinToString(",", transform = HandleEventLongToString12))
            }
            is Event.StatusFilterTapped -> {
                val filters = mutableState.value.selectedStatusFilters.toggled(event.statusId, event.selected)
                update { it.copy(selectedStatusFilters = filters) }
                saveFilter(KEY_STATUS_FILTERS, filters.joinToString(",", transform = HandleEventLongToString14))
            }
            is Event.TripReportClicked -> {
                // Clicks are ignored while nobody is signed in.
                val userId = userAuthorization?.userId ?: return
                val tripReport = event.tripReport
                val tripUserId = tripReport.tripUserId
                // A trip user id means the user is already on this trip, so it opens without
                // joining.
                if (tripUserId != null) {
                    openTrip(tripReport.id, userId, TripUserAuthorization(userId, tripUserId, tripReport.id))
                } else {
                    // A team trip the user is not on yet is joined first; if that is refused the
                    // trip opens on the web instead.
                    subscriptions.add(tripService.joinProTeamTrip(tripReport.id, userId)
                        .subscribeOnMainThread(JoinTripOnSuccess(userId, this, tripReport), JoinTripOnError(tripReport)))
                }
            }
        }
    }

    /**
     * Records the trip as the user's current one and asks the screen to open it.
     */
    fun openTrip(tripReportId: Long, userId: Long, authorization: TripUserAuthorization) {
        // The current trip is recorded without waiting for the result, so navigation starts at
        // once.
        subscriptions.add(tripService.setCurrentTripId(userId, tripReportId).subscribeOnMainThread())
        navigationInteractor?.onOpenTrip(authorization, tripReportId)
    }

    override fun onCleared() {
        // The search request is not held in subscriptions, so it is cancelled separately.
        searchSubscription?.unsubscribe()
        subscriptions.unsubscribe()
        super.onCleared()
    }

    /**
     * MutableStateFlow.update may run the lambda more than once under contention, so the
     * transforms passed here must not have side effects.
     */
    private fun update(transform: (State) -> State) = mutableState.update { filterAndSort(transform(it)) }

    /**
     * The stored reports narrowed by the search text and the filters, in the selected order.
     */
    private fun filterAndSort(state: State): State {
        // The predicate is built from the search text, every filter set and the signed-in user's
        // id.
        val filter = FilterAndSortFilter(state.searchQuery, state.isCurrentUserItemsOnlyFilter, userAuthorization?.userId,
            state.selectedTypeFilters, state.selectedArchivedStatusFilters, state.selectedOwnerFilters,
            state.selectedStatusFilters, state.selectedDateFilters)
        // The when covers every sort option, so adding an option requires a comparator here.
        val comparator = when (state.selectedSortOption) {
            TripReportSortOptionDisplay.RecentlyUpdated -> FilterAndSortByLastEventAtDescending()
            TripReportSortOptionDisplay.DateAscending -> FilterAndSortByStartDate()
            TripReportSortOptionDisplay.DateDescending -> FilterAndSortByStartDateDescending()
            TripReportSortOptionDisplay.NameAscending -> FilterAndSortByName()
            TripReportSortOptionDisplay.NameDescending -> FilterAndSortByNameDescending()
        }
        // While the store has not answered, both lists stay null, so the screen can tell "not
        // loaded" apart from "no matches".
        return state.copy(filteredSortedCachedTripReports = state.cachedTripReports?.filter(filter)?.sortedWith(comparator))
    }

    private fun monitor(userAuthorization: UserAuthorizable) {
        // Each emission from the store replaces the stored reports and refilters them.
        subscriptions.add(tripService.monitorTripReports(userAuthorization.userId).map(TripReportMonitorMapper)
            .subscribeOnMainThread({ tripReports -> update { it.copy(cachedTripReports = tripReports) } }))
        // Owners and statuses are filters of the Pro flavor only.
        if (!appFlavor.isPro) return
        // Only a change of team id gets past distinctUntilChanged, so user updates that keep the
        // same team do not subscribe to the team again.
        subscriptions.add(ServiceLocator.userService.monitorUserAsync(userAuthorization.userId).filterOutNulls().map(UserMonitorMapper)
            .map { it.first }.distinctUntilChanged().subscribeOnMainThread({ teamId ->
                update { it.copy(teamId = teamId) }
                // A user without a team gets a null teamId, and the owners stay unchanged.
                if (teamId != null) {
                    subscriptions.add(ServiceLocator.teamService.monitorTeam(teamId).map(MonitorOwnersMapper)
                        .subscribeOnMainThread({ owners -> update { it.copy(owners = owners?.toSet() ?: emptySet()) } }))
                    // This refresh fetches the team; the owners arrive through the monitor above.
                    subscriptions.add(ServiceLocator.teamService.refreshTeam(teamId).subscribeOnMainThread())
                }
            }))
        // The statuses come from the store, and the refresh below fetches them from the server.
        subscriptions.add(tripService.monitorTripReportProStatuses().map(StatusMonitorMapper)
            .subscribeOnMainThread({ statuses -> update { it.copy(statuses = statuses) } }))
        subscriptions.add(tripService.refreshTripReportProStatuses(userAuthorization).subscribeOnMainThread())
    }

    /**
     * Asks the server for the page at [skip] of the reports matching the current search, filters
     * and sort; a newer request replaces one still running.
     */
    private fun search(skip: Int) {
        // Nothing is asked of the server while nobody is signed in.
        val authorization = userAuthorization ?: return
        // Cancelling the previous request prevents a slower, older answer from overwriting the
        // metadata and the loading flags.
        searchSubscription?.unsubscribe()
        // The state is updated before it is read below, so the request sees the new skip value.
        update { it.copy(skip = skip, isLoading = true) }
        val state = mutableState.value
        searchSubscription = tripService.refreshTripReportSearchResults(
            authorization,
            skip,
            state.searchQuery.ifEmpty { null },
            state.selectedSortOption.toTripReportSortOrder(),
            state.selectedSortOption.toIsAscending(),
            state.isCurrentUserItemsOnlyFilter,
            state.selectedOwnerFilters.toList(),
            state.selectedStatusFilters.toList(),
            state.selectedArchivedStatusFilters.toList(),
            state.selectedDateFilters.toList(),
            state.selectedTypeFilters.toList(),
        ).subscribeOnMainThread(
            { metadata -> update { it.copy(responseMetadata = metadata, isLoading = false, isRefreshing = false) } },
            { update { it.copy(isLoading = false, isRefreshing = false) } },
        )
    }

    private fun saveFilter(key: String, value: String) {
        // Before ViewCreated there are no preferences, so the value is not stored, but the search
        // still runs.
        preferences?.edit { putString(key, value) }
        search(skip = 0)
    }

    private fun restoreCachedFilters() {
        val preferences = preferences ?: return
        // Splits a stored value such as "a,b" into {parse("a"), parse("b")}. A missing or empty
        // value gives an empty set. Every stored part must still parse: valueOf throws on an
        // unknown name, and toLong throws on a non-number.
        fun <T> restore(key: String, parse: (String) -> T): Set<T> =
            preferences.getString(key, null)?.split(",")?.filter { it.isNotEmpty() }?.map(parse)?.toSet() ?: emptySet()
        // The sort is restored here too. No search is started at this point; ViewCreated starts
        // one afterwards.
        update {
            it.copy(
                selectedSortOption = TripReportSortOptionDisplay.fromInt(preferences.getInt(KEY_SORT_OPTION, 0)) ?: it.selectedSortOption,
                isCurrentUserItemsOnlyFilter = preferences.getString(KEY_CURRENT_USER_ONLY, null).toBoolean(),
                selectedDateFilters = restore(KEY_DATE_FILTERS, TripReportDateFilter::valueOf),
                selectedTypeFilters = restore(KEY_TYPE_FILTERS, TripReportTypeFilter::valueOf),
                selectedArchivedStatusFilters = restore(KEY_ARCHIVED_STATUS_FILTERS, TripReportArchivedStatus::valueOf),
                selectedOwnerFilters = restore(KEY_OWNER_FILTERS, String::toLong),
                selectedStatusFilters = restore(KEY_STATUS_FILTERS, String::toLong),
            )
        }
    }

    /**
     * Clears every filter, in the state and in the preferences; the sort and the search stay.
     */
    private fun resetCachedFilters() {
        update {
            it.copy(isCurrentUserItemsOnlyFilter = false, selectedDateFilters = emptySet(), selectedTypeFilters = emptySet(),
                selectedArchivedStatusFilters = emptySet(), selectedOwnerFilters = emptySet(), selectedStatusFilters = emptySet())
        }
        // The state is read after the update, so every set below is already empty and is stored as
        // an empty string.
        val state = mutableState.value
        preferences?.edit {
            putString(KEY_CURRENT_USER_ONLY, false.toString())
            putString(KEY_DATE_FILTERS, state.selectedDateFilters.joinToString(",", transform = TripReportDateFilterToString))
            putString(KEY_TYPE_FILTERS, state.selectedTypeFilters.joinToString(",", transform = TripReportTypeFilterToString))
            putString(KEY_ARCHIVED_STATUS_FILTERS, state.selectedArchivedStatusFilters.joinToString(",", transform = TripReportArchivedStatusToString))
            putString(KEY_OWNER_FILTERS, state.selectedOwnerFilters.joinToString(",", transform = ResetCachedFilterLongToString))
            putString(KEY_STATUS_FILTERS, state.selectedStatusFilters.joinToString(",", transform = ResetCachedFilterLongToString2))
        }
        // The server results are fetched again without the filters, from the first page.
        search(skip = 0)
    }

    /**
     * Sets make toggling idempotent: adding a value that is already present, or removing one that
     * is absent, leaves the set unchanged.
     */
    private fun <T> Set<T>.toggled(option: T, isSelected: Boolean): Set<T> = if (isSelected) this + option else this - option

    companion object {
        private const val SEARCH_DEBOUNCE_MILLIS = 500L
        /**
         * These keys live in the app's default shared preferences. Renaming one loses the value
         * saved under the old name.
         */
        private const val KEY_SORT_OPTION = "TripReportsSortOption"
        private const val KEY_CURRENT_USER_ONLY = "TripReportsCurrentUserItemsOnlyFilter"
        private const val KEY_DATE_FILTERS = "TripReportsDateFilters"
        private const val KEY_TYPE_FILTERS = "TripReportsTypeFilters"
        private const val KEY_ARCHIVED_STATUS_FILTERS = "TripReportsArchivedStatusFilters"
        private const val KEY_OWNER_FILTERS = "TripReportsOwnerFilters"
        private const val KEY_STATUS_FILTERS = "TripReportsStatusFilters"
    }
}
