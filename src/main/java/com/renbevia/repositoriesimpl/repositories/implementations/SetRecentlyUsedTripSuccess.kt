package com.renbevia.repositoriesimpl.repositories.implementations

import h9.k_2

import io.realm.O_2

class SetRecentlyUsedTripSuccess(
    private val sub: k_2<*>,
    private val realm: O_2
) : O_2.b_2.b_3 {
    /**
     * Completes the subscriber and closes the realm opened for this async write.
     */
    override fun onSuccess() {
        sub.b()
        realm.close()
    }
}
