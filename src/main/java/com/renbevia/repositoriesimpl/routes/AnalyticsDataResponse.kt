/*
 * Trip view analytics: totals, percent change, counts per AnalyticsType, daily breakdown.
 */
package com.renbevia.repositoriesimpl.routes

data class AnalyticsDataResponse(
    val totalTripViews: Int,
    val totalTripViewsChangePercentage: Float,
    val viewsByType: Map<AnalyticsType, Int>,
    val viewsByDay: List<ViewsByDay>
)
