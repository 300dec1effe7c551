/*
 * Given the current user, fetches that user's trip user record and emits a triple of trip, user
 * and trip user; with no user it emits the trip with two nulls.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.repositoriesimpl.models.User

import rx.Observable

internal class TripUserBundleLoader(
        private val presenter: TripDaysPresenter,
        private val trip: Trip) : (User?) -> Observable<out Triple<Trip, User?, TripUser?>> {

    override fun invoke(currentUser: User?): Observable<out Triple<Trip, User?, TripUser?>> {
        currentUser?.let {
            // The lookup uses the presenter's tripId, and the user's id must be non-null or !!
            // throws.
            return presenter.tripService.getTripUserAsync(tripId = presenter.tripId, userId = it.id!!)
                    .flatMap(TripUserBundleMapper(trip, it))
        }

        return Observable.just(Triple(trip, null, null))
    }

}
