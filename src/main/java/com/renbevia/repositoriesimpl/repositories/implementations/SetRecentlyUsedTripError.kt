package com.renbevia.repositoriesimpl.repositories.implementations

import h9.k_2

import io.realm.O_2

class SetRecentlyUsedTripError(
    private val sub: k_2<*>,
    private val realm: O_2
) : O_2.b_2.a_2 {
    /**
     * Reports the failure, then closes the realm this callback owns.
     */
    override fun onError(throwable: Throwable) {
        sub.onError(throwable)
        realm.close()
    }
}
