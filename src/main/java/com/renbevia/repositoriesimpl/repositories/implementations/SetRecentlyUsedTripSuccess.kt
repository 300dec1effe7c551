/*
 * Async Realm transaction success callback: completes the subscriber without emitting, then closes
 * the Realm it holds.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import rx.Subscriber

import io.realm.Realm

class SetRecentlyUsedTripSuccess(
    private val sub: Subscriber<*>,
    private val realm: Realm
) : Realm.Transaction.OnSuccess {
    override fun onSuccess() {
        sub.onCompleted()
        realm.close()
    }
}
