/*
 * Persists a login synchronously off the main thread. It opens the default Realm, runs a
 * FinishLoginTransaction in it and returns the user id that the transaction writes into a shared
 * Ref.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.travefycommon.failOnMainThread
import io.realm.Realm
import kotlin.jvm.internal.Ref

class FinishLoginMapper(
    val renbeviaAuthToken: String,
    val usedInviteCode: Boolean,
    val repository: UserRepositoryImpl,
    val userId: Long?,
) : (Any?) -> Any {
    override fun invoke(loginUser: Any?): Any {
        failOnMainThread("All writes must be done on a background thread")
        val result = Ref.ObjectRef<Long>()
        // use closes the Realm instance even when the transaction throws.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(
                FinishLoginTransaction(result, loginUser, renbeviaAuthToken, usedInviteCode, repository, userId)
            )
        }
        // The !! relies on the transaction having set the element; if the transaction threw first,
        // executeTransaction rethrows that exception and this line is not reached.
        return result.element!!
    }
}
