package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.models.User

import io.realm.O_2

import kotlin.jvm.internal.L_2

class RefreshUsersWriteTransaction(
    private val result: L_2<Unit>,
    private val networkUsers: List<User>
) : O_2.b_2 {
    /**
     * The Unit marker is set only after parsing finishes, so a throw leaves the holder empty.
     */
    override fun execute(realm: O_2) {
        UserRepositoryImpl.parseUsers(networkUsers, realm)
        result.element = Unit
    }
}
