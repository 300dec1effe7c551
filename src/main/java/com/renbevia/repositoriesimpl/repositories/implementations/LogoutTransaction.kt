package com.renbevia.repositoriesimpl.repositories.implementations

import io.reactivex.ObservableEmitter
import io.realm.Realm

class LogoutTransaction(val sub: ObservableEmitter<Unit>) : Realm.Transaction {
    override fun execute(realm: Realm) {
        // Wipes every stored object on logout, including authentication and user data.
        realm.deleteAll()
        sub.onNext(Unit)
    }
}
