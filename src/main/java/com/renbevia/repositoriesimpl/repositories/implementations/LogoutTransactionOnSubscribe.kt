package com.renbevia.repositoriesimpl.repositories.implementations

import h9.e_2
import h9.k_2

import io.realm.O_2

class LogoutTransactionOnSubscribe<T> : e_2.a_2<T> {
    /**
     * Opens a realm per subscription; the success or error callback closes it, so it must stay
     * open past this call.
     */
    override fun call(sub: k_2<in T>) {
        val realm = O_2.T1()
        realm.J1(
            LogoutTransactionExecute(sub),
            LogoutTransactionSuccess(sub, realm),
            LogoutTransactionError(sub, realm)
        )
    }
}
