/*
 * Error callback for an async Realm transaction: passes the failure to the subscriber, then closes
 * the Realm it was given.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import rx.Subscriber

import io.realm.Realm

class LogoutTransactionError(
    private val sub: Subscriber<*>,
    private val realm: Realm
) : Realm.Transaction.OnError {
    override fun onError(throwable: Throwable) {
        sub.onError(throwable)
        realm.close()
    }
}
