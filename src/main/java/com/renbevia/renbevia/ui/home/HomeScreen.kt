/*
 * Builds the home dashboard. HomeScreen collects HomeViewModel's uiState and turns
 * analyticsWidgetState into loading flags. It then lays out a greeting and card-style widgets in a
 * scrolling column that is wrapped in pull-to-refresh. Every card goes through Widget, which
 * supplies the shadow, rounded clip and background. TaskDue, TotalTripViews and GraphViews get
 * plain values and callbacks rather than the view model. Data is fetched again when the lifecycle
 * event becomes ON_RESUME and when the user pulls. The dropdowns keep only their open/closed flag
 * locally; the selected indexes live in the view model and come back in as parameters.
 */
package com.renbevia.renbevia.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import com.renbevia.repositoriesimpl.routes.AnalyticsType
import com.renbevia.repositoriesimpl.routes.ViewsByDay
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.ProNavigationViewModel
import com.renbevia.renbevia.ui.components.advancedShadow
import com.renbevia.renbevia.ui.components.Graph
import com.renbevia.renbevia.ui.components.SkeletonLoader
import com.renbevia.renbevia.ui.components.rememberLifecycleEvent
import com.renbevia.renbevia.ui.theme.customColorsScheme
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Card body shown in place of the analytics widgets when the state is ERROR: a warning icon in a
 * coloured circle next to the error_message text.
 */
@Composable
fun Error() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 18.dp),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(45.dp)
                .clip(CircleShape)
                .background(color = MaterialTheme.customColorsScheme.actionWarning),
            contentAlignment = Alignment.Center
        ) {
            // Color.Unspecified tint leaves the drawable in its own colours instead of recolouring
            // it.
            Icon(
                painterResource(R.drawable.ic_warning),
                contentDescription = "Warning Icon",
                modifier = Modifier.size(20.dp),
                tint = Color.Unspecified,
            )
        }
        Text(
            text = stringResource(R.string.error_message)
        )
    }
}

/**
 * Analytics card with a header row holding the view and timeframe dropdowns, then the date-range
 * label, the graph and a views-by-type list. The selections are owned by the caller: the current
 * indexes come in, and changes go out through setViewOption and setTimeframeOption.
 */
@Composable
fun GraphViews(
    selectedViewOption: Int,
    setViewOption: (Int) -> Unit,
    selectedTimeframeOption: Int,
    setTimeframeOption: (Int) -> Unit,
    viewsByDay: List<ViewsByDay>,
    viewsByType: Map<AnalyticsType, Int>,
    isLoading: Boolean,
    hasTeam: Boolean
) {
    // Pattern gives an abbreviated month name plus four-digit year in the device locale, so the
    // label reads as "<month year> - <month year>".
    val dateFormatter = SimpleDateFormat("MMM yyyy", Locale.getDefault())

    // first() and last() throw on an empty list, so viewsByDay must hold at least one entry
    // whenever isLoading is false. While loading, both strings are empty and the list is never
    // touched. The first entry's date gives the left side of the label and the last entry's the
    // right.
    val minDate = if (isLoading) "" else dateFormatter.format(viewsByDay.first().date)
    val maxDate = if (!isLoading) dateFormatter.format(viewsByDay.last().date) else ""

    Column(
        modifier = Modifier
            .padding(vertical = 18.dp),
        verticalArrangement = Arrangement.spacedBy(15.dp)
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With SpaceBetween, the view label sits at the start and the timeframe icon at
                // the end of the row.
                ViewDropdown(selectedViewOption, setViewOption, hasTeam)
                TimeframeDropdown(selectedTimeframeOption, setTimeframeOption)
            }
            SkeletonLoader(
                modifier = Modifier
                    .height(20.dp)
                    .width(150.dp),
                isLoading = isLoading
            ) {
                Text(
                    text = "$minDate - $maxDate",
                    color = MaterialTheme.customColorsScheme.contentDefault
                )
            }
        }
        SkeletonLoader(
            modifier = Modifier
                .fillMaxWidth()
                .height(150.dp)
                .padding(horizontal = 20.dp),
            isLoading = isLoading
        ) {
            // Graph gets the timeframe index together with the day list, so a timeframe change
            // reaches the chart through the caller's state.
            Graph(selectedTimeframeOption, viewsByDay)
        }
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Heading and subtitle are pushed to opposite edges by SpaceBetween.
            Text(
                text = stringResource(R.string.views_by_type),
                color = MaterialTheme.customColorsScheme.contentDefault,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                text = stringResource(R.string.views_by_type_subtitle),
                color = MaterialTheme.customColorsScheme.contentDefault,
                style = MaterialTheme.typography.bodyMedium
            )
        }
        Divider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant
        )
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(25.dp)
        ) {
            // One row per map entry, in the map's iteration order. Only the count is wrapped in
            // the skeleton; the type name from printableName shows even while loading. An empty
            // map leaves just the headings and divider.
            viewsByType.forEach { (type, count) ->
                Row(
                    modifier = Modifier.fillMaxSize(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        text = type.printableName,
                        color = MaterialTheme.customColorsScheme.contentDefault
                    )
                    SkeletonLoader(
                        modifier = Modifier
                            .height(20.dp)
                            .width(45.dp),
                        isLoading = isLoading
                    ) {
                        Text(
                            text = count.toString(),
                            color = MaterialTheme.customColorsScheme.contentDefault
                        )
                    }
                }
            }
        }
    }
}

/**
 * The opt-in covers the experimental pull-refresh APIs from the Material library.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreen(
    homeViewModel: HomeViewModel,
    proNavigationViewModel: ProNavigationViewModel
) {
    val homeUiState by homeViewModel.uiState.collectAsState()
    val lifecycleEvent = rememberLifecycleEvent()

    // Drives the spinner only. isFullLoading below also counts PULL_TO_REFRESH_LOADING, so a pull
    // puts every widget into its skeleton, not just the graph.
    val isPullToRefreshLoading =
        homeUiState.analyticsWidgetState == AnalyticsWidgetState.PULL_TO_REFRESH_LOADING
    val isFullLoading =
        homeUiState.analyticsWidgetState == AnalyticsWidgetState.FULL_LOADING
                || homeUiState.analyticsWidgetState == AnalyticsWidgetState.PULL_TO_REFRESH_LOADING
    // GRAPH_LOADING affects only GraphViews; the task and totals cards keep showing their values.
    val isGraphLoading = homeUiState.analyticsWidgetState == AnalyticsWidgetState.GRAPH_LOADING

    // onRefresh only asks for a fetch in the pull state. The refreshing flag comes back through
    // uiState, so the spinner stops only when the view model moves analyticsWidgetState away from
    // PULL_TO_REFRESH_LOADING.
    val pullRefreshState = rememberPullRefreshState(
        refreshing = isPullToRefreshLoading,
        onRefresh = { homeViewModel.fetchData(AnalyticsWidgetState.PULL_TO_REFRESH_LOADING) }
    )

    // Keyed on lifecycleEvent, so the effect restarts on each new event, but only ON_RESUME
    // triggers a fetch.
    LaunchedEffect(lifecycleEvent) {
        if (lifecycleEvent == Lifecycle.Event.ON_RESUME) {
            homeViewModel.fetchData()
        }
    }

    // Only the horizontal insets are applied; top and bottom stay at zero.
    val layoutDirection = LocalLayoutDirection.current
    // Navigation bar insets are read here and resolved per layout direction, so start/end stay
    // correct in right-to-left layouts.
    val insetsPadding = WindowInsets.navigationBars.asPaddingValues()
    val padding = PaddingValues(
        start = insetsPadding.calculateStartPadding(layoutDirection),
        top = 0.dp,
        end = insetsPadding.calculateEndPadding(layoutDirection),
        bottom = 0.dp
    )

    // pullRefresh sits on the outer Box so it can react to the inner column's scrolling. The
    // indicator, a later child, is aligned and drawn over the content.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .pullRefresh(pullRefreshState)
    ) {
        // Padding comes before verticalScroll, so the 20dp margins frame the viewport rather than
        // scrolling away. There is no bottom padding; the trailing spacer provides that room.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(start = 20.dp, top = 20.dp, end = 20.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // hello_name is a format string filled with displayName.
            Text(
                text = stringResource(R.string.hello_name, homeUiState.displayName),
                color = MaterialTheme.customColorsScheme.contentImportant,
                style = MaterialTheme.typography.headlineSmall
            )

            // The task card is shown in every state, ERROR included. Tapping it calls
            // proNavigationViewModel.navigate().
            Widget {
                TaskDue(
                    taskDueCount = homeUiState.taskDueCount,
                    isLoading = isFullLoading,
                    onClick = { proNavigationViewModel.navigate() }
                )
            }

            // ERROR replaces both analytics cards and the bottom spacer with a single error card.
            if (homeUiState.analyticsWidgetState == AnalyticsWidgetState.ERROR) {
                Widget {
                    Error()
                }
            } else {
                Widget {
                    TotalTripViews(
                        totalTripViews = homeUiState.tripViewsThisMonth,
                        increasePercentage = homeUiState.increasePercentage,
                        isLoading = isFullLoading
                    )
                }

                Widget {
                    // isLoading combines both flags, so a graph-only reload and a full reload both
                    // skeleton this card.
                    GraphViews(
                        selectedViewOption = homeViewModel.selectedViewOption,
                        setViewOption = { homeViewModel.setViewOption(it) },
                        selectedTimeframeOption = homeViewModel.selectedTimeframeOption,
                        setTimeframeOption = { homeViewModel.setTimeframeOption(it) },
                        viewsByDay = homeUiState.viewsByDay,
                        viewsByType = homeUiState.viewsByType,
                        isLoading = isFullLoading || isGraphLoading,
                        hasTeam = homeUiState.hasTeam
                    )
                }

                // Extra 115dp of scrollable space below the last card, present only outside the
                // error branch.
                Spacer(
                    modifier = Modifier.height(115.dp)
                )
            }
        }
        // Declared after the Column, so it draws on top of the content.
        PullRefreshIndicator(
            refreshing = isPullToRefreshLoading,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * Tappable summary of tasks due: an icon, a label with the count under a skeleton, and a forward
 * arrow.
 */
@Composable
fun TaskDue(
    taskDueCount: Int,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    // padding precedes clickable, so the tap target and ripple cover only the inset content, not
    // the 20dp/18dp margins.
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp, vertical = 18.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .size(45.dp)
                .clip(CircleShape)
                .background(color = MaterialTheme.customColorsScheme.actionCritical),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painterResource(R.drawable.ic_task),
                contentDescription = "Task Icon",
                tint = Color.Unspecified
            )
        }

        // weight(1f) takes the leftover width, pushing the arrow icon to the row's end.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(R.string.tasks_due),
                style = MaterialTheme.typography.bodyMedium
            )
            SkeletonLoader(
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .height(20.dp)
                    .width(45.dp),
                isLoading = isLoading
            ) {
                Text(
                    text = taskDueCount.toString(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
        }

        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowForward,
            contentDescription = "Go to Task List Icon",
            modifier = Modifier.size(45.dp),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * Date-range icon that opens a menu of four timeframe labels. Picking one reports its position
 * index through setTimeframeOption.
 */
@Composable
fun TimeframeDropdown(
    selectedTimeframeOption: Int,
    setTimeframeOption: (Int) -> Unit
) {
    // remember keeps the open flag across recompositions; it belongs to this call site only.
    var showTimeframeDropdown by remember { mutableStateOf(false) }
    val options = listOf(
        stringResource(R.string.timeframe_1),
        stringResource(R.string.timeframe_2),
        stringResource(R.string.timeframe_3),
        stringResource(R.string.timeframe_4)
    )

    Box(
        modifier = Modifier
            .wrapContentSize(Alignment.TopEnd)
    ) {
        IconButton(onClick = { showTimeframeDropdown = !showTimeframeDropdown }) {
            Icon(
                imageVector = Icons.Default.DateRange,
                contentDescription = null
            )
        }
        // onDismissRequest closes the menu when the user taps outside it or presses back, leaving
        // the selection unchanged.
        DropdownMenu(
            expanded = showTimeframeDropdown,
            onDismissRequest = { showTimeframeDropdown = false },
            modifier = Modifier
                .width(200.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color = MaterialTheme.colorScheme.surfaceContainer)
                .padding(horizontal = 10.dp)
        ) {
            // The index follows list order, so choosing timeframe_3 reports 2. The click both
            // reports the index and closes the menu.
            options.forEachIndexed { index, option ->
                DropdownMenuItem(
                    text = {
                        Text(
                            text = option,
                        )
                    },
                    onClick = {
                        setTimeframeOption(index)
                        showTimeframeDropdown = false
                    }
                )
            }
        }
    }
}

/**
 * Card showing this month's total trip views and, when positive, a growth line. Both values sit
 * behind skeletons while isLoading is true.
 */
@Composable
fun TotalTripViews(
    totalTripViews: Int,
    increasePercentage: Float,
    isLoading: Boolean
) {
    Column {
        Text(
            text = stringResource(R.string.total_trip_views),
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 18.dp),
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyMedium
        )

        Divider(
            thickness = 1.dp,
            color = MaterialTheme.colorScheme.outlineVariant
        )

        Column(
            modifier = Modifier.padding(horizontal = 20.dp, vertical = 18.dp)
        ) {
            SkeletonLoader(
                modifier = Modifier
                    .height(20.dp)
                    .width(45.dp),
                isLoading = isLoading
            ) {
                Text(
                    text = totalTripViews.toString(),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineSmall
                )
            }
            SkeletonLoader(
                modifier = Modifier
                    .padding(vertical = 5.dp)
                    .height(20.dp)
                    .width(250.dp),
                isLoading = isLoading
            ) {
                // Only a strictly positive percentage is shown; zero or a drop leaves the skeleton
                // slot empty. The float is passed straight into the increase_percentage format
                // string.
                if (increasePercentage > 0f) {
                    val increasePercentageText = stringResource(R.string.increase_percentage, increasePercentage)
                    Text(
                        text = increasePercentageText,
                        color = MaterialTheme.customColorsScheme.actionSuccess,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            }
        }
    }
}

/**
 * Bold label of the current view option, which opens a two-item menu only when hasTeam is true.
 * options[selectedViewOption] throws unless the index is 0 or 1.
 */
@Composable
fun ViewDropdown(
    selectedViewOption: Int,
    setViewOption: (Int) -> Unit,
    hasTeam: Boolean
) {
    var showViewDropdown by remember { mutableStateOf(false) }
    val options = listOf(
        stringResource(R.string.view_1),
        stringResource(R.string.view_2)
    )

    Box(
        modifier = Modifier
            .wrapContentSize(Alignment.TopStart)
    ) {
        // The click toggles the flag even without a team; with no menu composed, the flag has no
        // visible effect.
        Row(
            modifier = Modifier
                .clickable { showViewDropdown = !showViewDropdown },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = options[selectedViewOption],
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.headlineSmall
            )
            // The drop-down arrow appears only for team accounts, hinting that the label is
            // tappable.
            if (hasTeam) {
                Icon(
                    imageVector = Icons.Default.ArrowDropDown,
                    contentDescription = "View Dropdown Icon",
                    modifier = Modifier.size(45.dp),
                    tint = MaterialTheme.colorScheme.onSurface
                )
            }
        }
        // The menu is composed only for team accounts, so users without a team always see the
        // passed-in option.
        if (hasTeam) {
            DropdownMenu(
                expanded = showViewDropdown,
                onDismissRequest = { showViewDropdown = false },
                modifier = Modifier
                    .width(200.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(color = MaterialTheme.colorScheme.surfaceContainer)
                    .padding(horizontal = 10.dp)
            ) {
                // Reports 0 for view_1 and 1 for view_2, then closes the menu.
                options.forEachIndexed { index, option ->
                    DropdownMenuItem(
                        text = {
                            Text(
                                text = option,
                            )
                        },
                        onClick = {
                            setViewOption(index)
                            showViewDropdown = false
                        }
                    )
                }
            }
        }
    }
}

/**
 * Card wrapper shared by every home widget. advancedShadow comes before clip, so the shadow it
 * draws isn't cut off by the rounded corners. background comes after clip, so the fill follows the
 * 10dp corners.
 */
@Composable
fun Widget(
    content: @Composable () -> Unit
) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .advancedShadow(
                alpha = 0.1f,
                shadowBlurRadius = 10.dp,
                offsetY = 10.dp
            )
            .clip(RoundedCornerShape(10.dp))
            .background(color = MaterialTheme.colorScheme.surface)
    ) {
        content()
    }
}
