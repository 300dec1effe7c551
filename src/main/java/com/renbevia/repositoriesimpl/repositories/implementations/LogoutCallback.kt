/*
 * Transaction success callback that completes the logout subscriber and then closes the Realm it
 * was given.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import rx.Subscriber
import io.realm.Realm

class LogoutCallback(val sub: Subscriber<Unit>, val realm: Realm) : Realm.Transaction.OnSuccess {
    override fun onSuccess() {
        sub.onCompleted()
        realm.close()
    }
}
