package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.routes.AnalyticsDataResponse
import com.renbevia.travefycommon.TripUserAuthorization

import h9.e_2

interface UsageEventRepository {
    /**
     * Authorization may be null, and the total view count may also be null.
     */
    fun getTotalTripViewsForSingleTrip(authorization: TripUserAuthorization?): e_2<Int?>
    fun getAnalyticsData(
        isAscending: Boolean,
        pageIndex: Int
    ): e_2<AnalyticsDataResponse>
}
