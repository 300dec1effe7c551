/*
 * Realm write step that casts the raw response to SetTimezoneResponse, merges its user into the
 * cache and marks the result holder. A response of another type, or one without a user, throws.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.routes.SetTimezoneResponse

import io.realm.Realm

import kotlin.jvm.internal.Ref

class SetTimezoneWriteTransaction(
    private val result: Ref.ObjectRef<Unit>,
    private val rawResponse: Any?,
) : Realm.Transaction {
    override fun execute(realm: Realm) {
        val response = rawResponse as SetTimezoneResponse
        UserRepositoryImpl.parseUser(response.user!!, realm)
        result.element = Unit
    }
}
