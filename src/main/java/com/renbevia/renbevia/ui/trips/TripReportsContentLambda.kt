/*
 * Renders the trip reports screen from one view-model State snapshot and sends every user action
 * back as an Event through handleEvent. TripReportsContentLambda holds the state, the handler,
 * both sheet states and the flavor; its invoke lays out the search field, a row of sort and filter
 * buttons with a loading spinner, a pull-to-refresh area showing either the paginated list or a
 * blank state, and the sort and filter sheets. The top-level composables each build one content
 * object and invoke it at once. The callback factories build handler objects that invoke keeps in
 * remember keyed on handleEvent, so one instance lasts across recompositions until the handler
 * changes.
 */
package com.renbevia.renbevia.ui.trips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SearchBar
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.dp

import com.renbevia.renbevia.ui.components.BlankState
import com.renbevia.renbevia.ui.components.PaginatedList
import com.renbevia.renbevia.ui.components.TripPlansMagicLinkExplainer
import com.renbevia.travefycommon.AppFlavor
import com.renbevia.travefycommon.isPro

/**
 * TripReportsScaffoldContent builds a new instance on every call, so the object carries only what
 * one composition needs and keeps no state of its own.
 */
@OptIn(ExperimentalMaterial3Api::class)
internal class TripReportsContentLambda(
    private val state: TripReportsViewModel.State,
    private val handleEvent: (TripReportsViewModel.Event) -> Unit,
    private val sortSheetState: SheetState,
    private val filterSheetState: SheetState,
    private val appFlavor: AppFlavor
) {

    /**
     * Only the bottom of contentPadding is used, as bottom padding on the list; the horizontal
     * padding comes from the window insets instead.
     */
    @OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class, ExperimentalMaterialApi::class)
    @Composable
    operator fun invoke(contentPadding: PaddingValues) {
        // Each property is read once into a local, and the lambdas below capture these locals.
        val currentState = state
        val stableHandleEvent = handleEvent
        val currentSortSheetState = sortSheetState
        val currentFilterSheetState = filterSheetState
        val currentAppFlavor = appFlavor

        // Only start and end safe-drawing insets are applied; they are resolved against the layout
        // direction so that in right-to-left layouts start maps to the right edge.
        val layoutDirection = LocalLayoutDirection.current
        val mainPadding = WindowInsets.safeDrawing.asPaddingValues()
        val startPadding = mainPadding.calculateStartPadding(layoutDirection)
        val endPadding = mainPadding.calculateEndPadding(layoutDirection)

        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(PaddingValues(start = startPadding, end = endPadding)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The search bar serves only as a frame for the header field: expanded is fixed at
            // false, expansion requests are ignored and content is empty, so no results pane ever
            // opens, and a zero top inset keeps it from adding a status-bar gap of its own.
            SearchBar(
                inputField = { tripReportsHeader(currentState, stableHandleEvent) },
                expanded = false,
                onExpandedChange = {},
                modifier = Modifier,
                shape = SearchBarDefaults.inputFieldShape,
                colors = SearchBarDefaults.colors(),
                tonalElevation = SearchBarDefaults.TonalElevation,
                shadowElevation = SearchBarDefaults.ShadowElevation,
                windowInsets = WindowInsets(top = 0.dp),
                content = {}
            )

            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // FlowRow lets the buttons wrap onto a further line when the row is too narrow to
                // hold them.
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    TripReportsContentBody(
                        state = currentState,
                        handleEvent = stableHandleEvent,
                        appFlavor = currentAppFlavor
                    )
                }

                // The small spinner follows isLoading, which is separate from isRefreshing;
                // isRefreshing drives only the pull indicator below.
                if (currentState.isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(20.dp),
                        color = MaterialTheme.colorScheme.primary,
                        trackColor = MaterialTheme.colorScheme.surfaceVariant,
                    )
                }
            }

            // Both the refresh state and the indicator read isRefreshing, so the indicator stays
            // visible until the view model clears that flag, not when the gesture ends.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = currentState.isRefreshing,
                onRefresh = remember(stableHandleEvent) { pullRefreshCallback(stableHandleEvent) },
            )

            Box(
                modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState),
            ) {
                // The branches are chosen in this order: if cachedTripReports is null or empty,
                // the no-trips state shows; if it has items but the filtered list is null or
                // empty, the no-matches state shows; otherwise the list shows. For example, 5
                // cached reports with a filter that keeps none lead to the no-matches branch.
                if (currentState.cachedTripReports?.isNotEmpty() == true) {
                    if (currentState.filteredSortedCachedTripReports?.isNotEmpty() == true) {
                        // The list receives the response metadata and the skip offset with the
                        // load-more callback; the item renderer ignores the index it is given.
                        PaginatedList(
                            currentState.filteredSortedCachedTripReports,
                            currentState.responseMetadata,
                            currentState.skip,
                            remember(stableHandleEvent) { loadMoreCallback(stableHandleEvent) },
                            { tripReport, _ -> tripReportsListItem(tripReport, currentAppFlavor, stableHandleEvent) },
                            PaddingValues(bottom = contentPadding.calculateBottomPadding())
                        )
                    } else {
                        // No reports match the current filters
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(horizontal = 20.dp)
                                .verticalScroll(rememberScrollState()),
                            verticalArrangement = Arrangement.Center
                        ) {
                            // The Column around this is vertically scrollable so that a drag over
                            // the blank state still produces the nested-scroll events that
                            // pullRefresh reacts to, letting the user refresh from here.
                            BlankState(2132018252, 2132018253, 2131231043)
                        }
                    }
                } else {
                    // No trip reports at all
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(horizontal = 40.dp)
                            .padding(top = 40.dp)
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Pro flavors get a BlankState; every other flavor gets a heading followed
                        // by TripPlansMagicLinkExplainer.
                        if (currentAppFlavor.isPro) {
                            BlankState(2132018254, 2132018255, 2131231075)
                        } else {
                            Text(
                                text = "No Trips Yet",
                                style = MaterialTheme.typography.headlineSmall
                            )
                            TripPlansMagicLinkExplainer(currentAppFlavor)
                        }
                    }
                }

                // It is placed last in the Box so that it draws above the list or blank state,
                // centred at the top.
                PullRefreshIndicator(
                    refreshing = currentState.isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter)
                )
            }
        }

        // The sheets are siblings of the Column and appear only while their state flag is true; a
        // dismiss request only sends an event, so the sheet stays until the view model clears the
        // flag.
        if (currentState.isShowingSortSheet) {
            ModalBottomSheet(
                onDismissRequest = remember(stableHandleEvent) { sortSheetDismissCallback(stableHandleEvent) },
                sheetState = currentSortSheetState,
            ) {
                tripReportsSortSheet(currentState, stableHandleEvent)
            }
        }

        if (currentState.isShowingFilterSheet) {
            ModalBottomSheet(
                onDismissRequest = remember(stableHandleEvent) { filterSheetDismissCallback(stableHandleEvent) },
                sheetState = currentFilterSheetState,
            ) {
                tripReportsFilterSheet(currentAppFlavor, currentState, stableHandleEvent)
            }
        }
    }
}

/**
 * The scaffold's content: the search field, sort and filter buttons, the list or its blank state,
 * and the two sheets.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TripReportsScaffoldContent(
    state: TripReportsViewModel.State,
    handleEvent: (TripReportsViewModel.Event) -> Unit,
    modalSortBottomSheetState: SheetState,
    modalFilterBottomSheetState: SheetState,
    appFlavor: AppFlavor,
) = TripReportsContentLambda(state, handleEvent, modalSortBottomSheetState, modalFilterBottomSheetState, appFlavor)(PaddingValues())

/**
 * The sort and filter buttons.
 */
@Composable
internal fun TripReportsContentBody(
    state: TripReportsViewModel.State,
    handleEvent: (TripReportsViewModel.Event) -> Unit,
    appFlavor: AppFlavor,
) = SortAndFilterButtons(state, appFlavor, handleEvent)()

/**
 * Builds the search content for the current state and renders it at once; it is used as the search
 * bar's input field.
 */
@Composable
internal fun tripReportsHeader(
    state: TripReportsViewModel.State,
    handleEvent: (TripReportsViewModel.Event) -> Unit,
) = TripReportsSearchContent(state, handleEvent)()

/**
 * The index is always passed as 0, because the list's own index is dropped before this is called.
 */
@Composable
internal fun tripReportsListItem(
    tripReport: TripReportDisplay,
    appFlavor: AppFlavor,
    handleEvent: (TripReportsViewModel.Event) -> Unit,
) = TripReportListItem(appFlavor, handleEvent)(tripReport, 0)

/**
 * Called only from inside the sort sheet while isShowingSortSheet is set.
 */
@Composable
internal fun tripReportsSortSheet(
    state: TripReportsViewModel.State,
    handleEvent: (TripReportsViewModel.Event) -> Unit,
) = SortSheetContent(state, handleEvent)()

/**
 * Called only from inside the filter sheet while isShowingFilterSheet is set.
 */
@Composable
internal fun tripReportsFilterSheet(
    appFlavor: AppFlavor,
    state: TripReportsViewModel.State,
    handleEvent: (TripReportsViewModel.Event) -> Unit,
) = TripReportFilterSheetContent(appFlavor, state, handleEvent)()

/**
 * Adapts handleEvent to the (Int) -> Unit shape that PaginatedList calls when it needs more items;
 * invoke wraps it in remember.
 */
internal fun loadMoreCallback(handleEvent: (TripReportsViewModel.Event) -> Unit): (Int) -> Unit = LoadPageHandler(handleEvent)

/**
 * This and the two dismiss factories below each return a handler object as a plain function type,
 * so invoke can remember them keyed on handleEvent.
 */
internal fun pullRefreshCallback(handleEvent: (TripReportsViewModel.Event) -> Unit): () -> Unit = RefreshHandler(handleEvent)

internal fun sortSheetDismissCallback(handleEvent: (TripReportsViewModel.Event) -> Unit): () -> Unit = SortSheetCloseHandler(handleEvent)

internal fun filterSheetDismissCallback(handleEvent: (TripReportsViewModel.Event) -> Unit): () -> Unit = FilterSheetCloseHandler(handleEvent)
