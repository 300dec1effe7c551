package com.renbevia.repositoriesimpl.repositories.implementations

import h9.k_2

import io.realm.O_2

class SetRecentlyUsedTripWriteTransaction(
    private val sub: k_2<in Unit>,
    private val impl: UserRepositoryImpl,
    private val userId: Long,
    private val tripId: Long?,
) : O_2.b_2 {
    override fun execute(realm: O_2) {
        // A user id not found is silently ignored, yet the subscriber still receives Unit.
        with(impl) { realm.findById(userId) }?.recentlyViewedTripId = tripId
        sub.a(Unit)
    }
}
