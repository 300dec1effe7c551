package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.repositoriesimpl.models.User

import rx.Observable

/**
 * Pairs a loaded trip user with the trip and current user already in hand.
 */
internal class TripUserBundleMapper(
        private val trip: Trip,
        private val currentUser: User) : (TripUser?) -> Observable<out Triple<Trip, User, TripUser?>> {

    override fun invoke(tripUser: TripUser?): Observable<out Triple<Trip, User, TripUser?>> {
        // Wraps the triple in an Observable right away so it can be returned from the flatMap chain.
        return Observable.just(Triple(trip, currentUser, tripUser))
    }

}
