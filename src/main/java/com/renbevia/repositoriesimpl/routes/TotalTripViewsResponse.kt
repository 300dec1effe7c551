/*
 * Holds a trip's total view count, which defaults to null.
 */
package com.renbevia.repositoriesimpl.routes

internal data class TotalTripViewsResponse(
    val totalViews: Int? = null
)
