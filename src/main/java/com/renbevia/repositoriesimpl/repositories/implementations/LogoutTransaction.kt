/*
 * Realm transaction that deletes every object in the Realm, then emits Unit to the subscriber from
 * inside the transaction, before the commit.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import rx.Subscriber
import io.realm.Realm

class LogoutTransaction(val sub: Subscriber<Unit>) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.deleteAll()
        sub.onNext(Unit)
    }
}
