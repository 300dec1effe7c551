package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.models.User

import io.realm.O_2

import kotlin.jvm.internal.L_2

import retrofit2.E_2

class RefreshUserWriteTransaction(
    private val result: L_2<User?>,
    private val userResponse: E_2<User>
) : O_2.b_2 {
    /**
     * Stores the parsed user in the holder so the caller can read it after the transaction
     * commits.
     */
    override fun execute(realm: O_2) {
        result.element = UserRepositoryImpl.parseUser(userResponse.a()!!, realm)
    }
}
