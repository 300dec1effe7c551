/*
 * Analytics filter: whether only the current user's items count, plus integer date range.
 */
package com.renbevia.repositoriesimpl.routes

data class AnalyticsParams(
    val isCurrentUserItemsOnly: Boolean,
    val dateRange: Int
)
