package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.RenbeviaNetworkException
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.travefycommon.HttpStatusCode
import com.renbevia.travefycommon.failOnMainThread

import h9.e_2
import h9.k_2

import io.realm.O_2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.L_2

import q9.a_2

internal class RefreshUserFunction(
    private val userId: Long,
    private val impl: UserRepositoryImpl
) : Function1<UserTokens, e_2<out Unit>> {
    override fun invoke(tokens: UserTokens): e_2<out Unit> = e_2.l<Unit> { sub ->
        refreshUserOnSubscribe(userId, impl, tokens, sub)
    }.e0(a_2.c())

    private companion object {
        private fun refreshUserOnSubscribe(
            userId: Long, impl: UserRepositoryImpl, tokens: UserTokens, sub: k_2<in Unit>
        ) {
            // Registers this subscriber under the user id before the request, so it is included in
            // the fan-out below.
            UserRepositoryImpl.requestingUsers[sub] = userId
            val response = impl.httpClient.userRoutes.getUserSync(
                tokens.renbeviaAuthToken, tokens.cognitoToken, userId
            ).execute()
            // A failed response skips the write entirely and only reaches subscribers as a network
            // error.
            if (response.e()) {
                // The realm write is synchronous, so it is rejected on the main thread.
                failOnMainThread("All writes must be done on a background thread")
                val result = L_2<User?>()
                O_2.T1().use { realm ->
                    realm.I1(RefreshUserWriteTransaction(result, response))
                }
                // Throws if the transaction left no parsed user, and that exception escapes before
                // any subscriber is notified.
                result.element!!
            }
            // Every subscriber waiting on this user gets the outcome of this single request
            UserRepositoryImpl.requestingUsers.filter { (_, value) -> value == userId }.forEach {
                // Success emits one Unit then completes; failure carries the HTTP status code.
                if (response.e()) {
                    it.key.a(Unit)
                    it.key.b()
                } else {
                    it.key.onError(RenbeviaNetworkException(HttpStatusCode(response.b())))
                }
                // Each subscriber is removed once notified, so a later refresh for the same id
                // starts clean.
                UserRepositoryImpl.requestingUsers.remove(it.key)
            }
        }
    }
}
