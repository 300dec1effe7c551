package com.renbevia.repositoriesimpl.repositories.implementations

import h9.k_2

import io.realm.O_2

class LogoutTransactionError(
    private val sub: k_2<*>,
    private val realm: O_2
) : O_2.b_2.a_2 {
    /**
     * Reports the failure before closing the realm, since this callback owns the instance opened
     * for the async logout transaction.
     */
    override fun onError(throwable: Throwable) {
        sub.onError(throwable)
        realm.close()
    }
}
