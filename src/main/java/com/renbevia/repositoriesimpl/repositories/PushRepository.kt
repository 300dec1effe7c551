package com.renbevia.repositoriesimpl.repositories

import h9.e_2

import o8.J_2

interface PushRepository {

    /**
     * The same token string passed to register must later be passed to unregister to remove it.
     */
    fun registerToken(token: String): e_2<J_2>
    fun unregisterToken(token: String): e_2<J_2>
}
