/*
 * Maps each emitted item through a block run inside a write transaction on a default Realm
 * instance that is opened and closed for that item, and fails if called on the main thread.
 */
package com.renbevia.repositoriesimpl.extensions

import com.renbevia.travefycommon.failOnMainThread
import rx.Observable
import io.realm.Realm

fun <T : Any, R> Observable<T>.mapWithRealmTransaction(
        transaction: Realm.(T) -> R): Observable<R> =
        map { item -> failOnMainThread("All writes must be done on a background thread"); Realm.getDefaultInstance().use { realm ->
            var result: R? = null
            // executeTransaction returns nothing, so the block's result is captured in a local
            // variable.
            realm.executeTransaction { result = it.transaction(item) }
            result!!
        } }
