package com.renbevia.repositoriesimpl.routes

import g9.f_2
import g9.i_2
import g9.t_2

import h9.e_2

/**
 * Each startup call can ask for comments, trip days, trip data, report and user in one request,
 * each chosen by its own flag.
 */
interface AggregateRoutes {

    /**
     * This path has no leading slash, unlike the comments list path.
     */
    @f_2(value = "mobile-api/v2/aggregate/startup")
    fun appStartupData(
        @i_2(value = "X-TRIP-TOKEN") tripToken: String?,
        @i_2(value = "X-AUTH") userToken: String?,
        @i_2(value = "Authorization") caravanAuthorizationToken: String?,
        @t_2(value = "includeComments") includeComments: Boolean,
        @t_2(value = "includeTripDays") includeTripDays: Boolean,
        @t_2(value = "includeTripData") includeTripData: Boolean,
        @t_2(value = "includeTripReport") includeTripReport: Boolean,
        @t_2(value = "includeUser") includeUser: Boolean,
        @t_2(value = "tu") tripUrl: String?
    ): e_2<AppStartupResponse>
}
