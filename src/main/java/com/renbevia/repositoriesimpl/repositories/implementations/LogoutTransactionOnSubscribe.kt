/*
 * Each subscription opens the default Realm and starts an async transaction, passing the
 * subscriber to the execute, success and error callbacks. The Realm goes to the success and error
 * callbacks, and LogoutTransactionError closes it after forwarding a failure.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import rx.Observable
import rx.Subscriber

import io.realm.Realm

class LogoutTransactionOnSubscribe<T> : Observable.OnSubscribe<T> {
    override fun call(sub: Subscriber<in T>) {
        val realm = Realm.getDefaultInstance()
        realm.executeTransactionAsync(
            LogoutTransactionExecute(sub),
            LogoutTransactionSuccess(sub, realm),
            LogoutTransactionError(sub, realm)
        )
    }
}
