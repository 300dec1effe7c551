/*
 * Declares one startup call that takes a trip authorization, three Boolean flags and a nullable
 * tracking token, and emits Unit through an RxJava Observable.
 */
package com.renbevia.repositoriesimpl.repositories

import com.renbevia.travefycommon.TripAuthorization

import rx.Observable


interface AggregateRepository {
    fun appStartupData(
        authorization: TripAuthorization,
        comments: Boolean,
        tripDays: Boolean,
        tripReport: Boolean,
        trackingToken: String?,
    ): Observable<Unit>
}
