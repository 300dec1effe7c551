/*
 * Snapshot of the home screen that HomeViewModel replaces through copy; defaults give empty text,
 * zero counts, zero views for the four listed analytics types, no daily points and full-screen
 * loading.
 */
package com.renbevia.renbevia.ui.home

import com.renbevia.repositoriesimpl.routes.AnalyticsType
import com.renbevia.repositoriesimpl.routes.ViewsByDay

data class HomeUiState(
    var displayName: String = "",
    val taskDueCount: Int = 0,
    val tripViewsThisMonth: Int = 0,
    val increasePercentage: Float = 0.0f,
    val viewsByType: Map<AnalyticsType, Int> = mapOf(
        AnalyticsType.CLIENT_ITINERARY to 0,
        AnalyticsType.FORMS to 0,
        AnalyticsType.SHARED_LIBRARY_ITEMS to 0,
        AnalyticsType.LANDING_PAGES_AND_WEBSITES to 0
    ),
    val viewsByDay : List<ViewsByDay> = emptyList(),
    val analyticsWidgetState : AnalyticsWidgetState = AnalyticsWidgetState.FULL_LOADING,
    val hasTeam : Boolean = false
)
