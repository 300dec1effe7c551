/*
 * Realm write step that merges a list of network users into the cache, then sets the result holder
 * to Unit so the caller can tell it ran.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.models.User

import io.realm.Realm

import kotlin.jvm.internal.Ref

class RefreshUsersWriteTransaction(
    private val result: Ref.ObjectRef<Unit>,
    private val networkUsers: List<User>
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        UserRepositoryImpl.parseUsers(networkUsers, realm)
        result.element = Unit
    }
}
