/*
 * Opens a per-trip connection that emits strings, and stops it by trip id.
 */
package com.renbevia.servicesimpl.services

import rx.Observable

interface RenbeviaHubService {
    fun establishConnection(
        tripId: Long,
        tripUserId: Long?,
    ): Observable<String>

    fun stopConnection(tripId: Long)
}
