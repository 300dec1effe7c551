package com.renbevia.servicesimpl.services

import com.renbevia.repositoriesimpl.routes.AnalyticsDataResponse
import com.renbevia.travefycommon.TripUserAuthorization

import rx.Observable

interface UsageEventService {
    /**
     * The analytics of the home screen; dateRange is the selected timeframe's index.
     */
    fun getAnalyticsData(
        isCurrentUserItemsOnly: Boolean,
        dateRange: Int,
    ): Observable<AnalyticsDataResponse>

    fun getTotalTripViewsForSingleTrip(authorization: TripUserAuthorization): Observable<Int?>
}
