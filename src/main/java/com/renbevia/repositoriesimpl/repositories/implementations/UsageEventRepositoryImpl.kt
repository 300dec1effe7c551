/*
 * Reads analytics figures from the server and stores nothing locally. Each call first obtains the
 * user tokens and then sends both tokens with its route request. Because of flatMap, nothing
 * reaches the server until a subscriber receives tokens.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.getTripIdentifier
import com.renbevia.repositoriesimpl.repositories.UsageEventRepository
import com.renbevia.repositoriesimpl.routes.AnalyticsDataResponse
import com.renbevia.repositoriesimpl.routes.AnalyticsParams
import com.renbevia.travefycommon.TripUserAuthorization
import rx.Observable

internal class UsageEventRepositoryImpl(
    val httpClient: RestHttpClient,
) : UsageEventRepository {
    /**
     * Both arguments go to the route unchanged inside AnalyticsParams, and the response is
     * returned as it is.
     */
    override fun getAnalyticsData(
        isCurrentUserItemsOnly: Boolean,
        dateRange: Int
    ): Observable<AnalyticsDataResponse> {
        return HttpClient.userTokensForRequest().flatMap { tokens ->
            httpClient.usageEventRoutes.getAnalyticsData(
                tokens.renbeviaAuthToken,
                tokens.cognitoToken,
                AnalyticsParams(isCurrentUserItemsOnly, dateRange)
            )
        }
    }

    /**
     * The trip is identified by getTripIdentifier of the given authorization, and only the
     * totalViews field of the response reaches the caller.
     */
    override fun getTotalTripViewsForSingleTrip(authorization: TripUserAuthorization): Observable<Int> {
        return HttpClient.userTokensForRequest().flatMap { tokens ->
            httpClient.usageEventRoutes.getTotalTripViewsForSingleTrip(
                authorization.getTripIdentifier(),
                tokens.renbeviaAuthToken,
                tokens.cognitoToken,
            ).map { it.totalViews }
        }
    }
}
