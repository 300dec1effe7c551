/*
 * Declares two analytics reads. One emits a view count for the trip in the authorization. The
 * other emits an AnalyticsDataResponse filtered by a current-user flag and an Int date range.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.repositoriesimpl.routes.AnalyticsDataResponse
import com.renbevia.travefycommon.TripUserAuthorization

import rx.Observable

interface UsageEventRepository {
    fun getTotalTripViewsForSingleTrip(authorization: TripUserAuthorization): Observable<Int>
    fun getAnalyticsData(
        isCurrentUserItemsOnly: Boolean,
        dateRange: Int
    ): Observable<AnalyticsDataResponse>
}
