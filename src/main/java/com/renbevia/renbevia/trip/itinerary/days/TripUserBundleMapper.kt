package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.repositoriesimpl.models.User

import h9.e_2

/**
 * Pairs a loaded trip user with the trip and current user already in hand.
 */
internal class TripUserBundleMapper(
        private val trip: Trip,
        private val currentUser: User) : (TripUser) -> e_2<out Triple<Trip, User, TripUser>> {

    override fun invoke(tripUser: TripUser): e_2<out Triple<Trip, User, TripUser>> {
        // Wraps the triple in an e_2 right away so it can be returned from the y chain.
        return e_2.D(Triple(trip, currentUser, tripUser))
    }

}
