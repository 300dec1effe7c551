/*
 * Refreshes one user from the network on the io scheduler and shares the outcome with every
 * subscriber registered for the same id in UserRepositoryImpl.requestingUsers. invoke takes the
 * request tokens and wraps refreshUserOnSubscribe in an Observable. Each subscription registers
 * itself, runs the synchronous getUserSync call, merges a successful body into Realm through
 * RefreshUserWriteTransaction, then notifies and unregisters each waiter for that id.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.RenbeviaNetworkException
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.travefycommon.HttpStatusCode
import com.renbevia.travefycommon.failOnMainThread

import rx.Observable
import rx.Subscriber

import io.realm.Realm

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

import rx.schedulers.Schedulers

internal class RefreshUserFunction(
    private val userId: Long,
    private val impl: UserRepositoryImpl
) : Function1<UserTokens, Observable<out Unit>> {
    override fun invoke(tokens: UserTokens): Observable<out Unit> = Observable.create<Unit> { sub ->
        refreshUserOnSubscribe(userId, impl, tokens, sub)
    }.subscribeOn(Schedulers.io())

    private companion object {
        private fun refreshUserOnSubscribe(
            userId: Long, impl: UserRepositoryImpl, tokens: UserTokens, sub: Subscriber<in Unit>
        ) {
            UserRepositoryImpl.requestingUsers[sub] = userId
            val response = try {
                impl.httpClient.userRoutes.getUserSync(
                    tokens.renbeviaAuthToken, tokens.cognitoToken, userId
                ).execute()
            } catch (e: Exception) {
                // Waiters are removed before onError is called. A retry made inside onError then
                // finds no entry and starts a new request instead of waiting on this finished one.
                val failedSubscribers = UserRepositoryImpl.requestingUsers.filterValues { it == userId }.keys
                failedSubscribers.forEach { UserRepositoryImpl.requestingUsers.remove(it) }
                failedSubscribers.forEach { it.onError(e) }
                return
            }
            if (response.isSuccessful()) {
                // The Realm write is synchronous, so it must run off the main thread; the
                // subscribeOn(io) in invoke provides that.
                failOnMainThread("All writes must be done on a background thread")
                val result = Ref.ObjectRef<User?>()
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction(RefreshUserWriteTransaction(result, response))
                }
                result.element!!
            }
            // Every subscriber waiting on this user gets the outcome of this single request
            UserRepositoryImpl.requestingUsers.filter { (_, value) -> value == userId }.forEach {
                if (response.isSuccessful()) {
                    it.key.onNext(Unit)
                    it.key.onCompleted()
                } else {
                    // A failed HTTP status becomes RenbeviaNetworkException; for example, a 500
                    // response gives every waiter an error carrying status 500.
                    it.key.onError(RenbeviaNetworkException(HttpStatusCode(response.code())))
                }
                UserRepositoryImpl.requestingUsers.remove(it.key)
            }
        }
    }
}
