package com.renbevia.repositoriesimpl.repositories.implementations

import rx.Subscriber

import io.realm.Realm

class SetRecentlyUsedTripWriteTransaction(
    private val sub: Subscriber<in Unit>,
    private val impl: UserRepositoryImpl,
    private val userId: Long,
    private val tripId: Long?,
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // A user id not found is silently ignored, yet the subscriber still receives Unit.
        with(impl) { realm.findById(userId) }?.recentlyViewedTripId = tripId
        sub.onNext(Unit)
    }
}
