package com.renbevia.servicesimpl.services

import com.renbevia.travefycommon.TripAuthorization

import rx.Observable


interface AggregateService {
    /**
     * trackingToken has no default, so every caller must supply it; the other flags default to
     * true.
     */
    fun appStartupData(
        auth: TripAuthorization,
        comments: Boolean = true,
        tripDays: Boolean = true,
        tripReport: Boolean = true,
        trackingToken: String?,
    ): Observable<Unit>
}
