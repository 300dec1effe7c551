/*
 * Realm write step that merges the user from a successful response body into the cache and puts
 * the managed row in the shared result holder; a null body throws.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.models.User

import io.realm.Realm

import kotlin.jvm.internal.Ref

import retrofit2.Response

class RefreshUserWriteTransaction(
    private val result: Ref.ObjectRef<User?>,
    private val userResponse: Response<User>
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        result.element = UserRepositoryImpl.parseUser(userResponse.body()!!, realm)
    }
}
