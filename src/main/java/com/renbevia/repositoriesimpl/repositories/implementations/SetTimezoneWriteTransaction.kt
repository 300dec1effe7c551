package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.routes.SetTimezoneResponse

import io.realm.O_2

import kotlin.jvm.internal.L_2

class SetTimezoneWriteTransaction(
    private val result: L_2<Unit>,
    private val rawResponse: Any?,
) : O_2.b_2 {
    override fun execute(realm: O_2) {
        // The cast throws if the response is another type, and a null user throws before anything
        // is parsed.
        val response = rawResponse as SetTimezoneResponse
        UserRepositoryImpl.parseUser(response.user!!, realm)
        result.element = Unit
    }
}
