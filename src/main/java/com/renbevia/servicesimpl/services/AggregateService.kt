package com.renbevia.servicesimpl.services

import com.renbevia.travefycommon.TripAuthorization

import rx.Observable


interface AggregateService {
    /**
     * requiresAndroidLatest has no default, so every caller must supply it; the other flags
     * default to true.
     */
    fun appStartupData(
        auth: TripAuthorization,
        includeNotices: Boolean = true,
        requiresFrequenterOnly: Boolean = true,
        requiresRoleIds: Boolean = true,
        requiresAndroidLatest: String?,
    ): Observable<Unit>
}
