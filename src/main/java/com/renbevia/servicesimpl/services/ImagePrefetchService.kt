/*
 * Downloads a trip's images ahead of use, emitting as each completes.
 */
package com.renbevia.servicesimpl.services

import com.renbevia.travefycommon.TripAuthorization

import rx.Observable

interface ImagePrefetchService {
    fun prefetchAllImages(authorization: TripAuthorization, tripId: Long) : Observable<Unit>
}
