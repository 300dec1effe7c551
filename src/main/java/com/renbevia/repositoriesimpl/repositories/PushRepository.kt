/*
 * Declares registering and unregistering a push token string, each emitting Unit.
 */
package com.renbevia.repositoriesimpl.repositories

import rx.Observable


interface PushRepository {

    fun registerToken(token: String): Observable<Unit>
    fun unregisterToken(token: String): Observable<Unit>
}
