/*
 * Async Realm transaction error callback: passes the failure to the subscriber, then closes the
 * Realm opened for that transaction.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import rx.Subscriber

import io.realm.Realm

class SetRecentlyUsedTripError(
    private val sub: Subscriber<*>,
    private val realm: Realm
) : Realm.Transaction.OnError {
    override fun onError(throwable: Throwable) {
        sub.onError(throwable)
        realm.close()
    }
}
