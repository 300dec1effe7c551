/*
 * Realm transaction that records a login. It updates or creates the first Authentication row with
 * the user id, token and invite-code flag, merges the network user into the stored or a newly
 * created User, and writes the user id into the Ref that FinishLoginMapper reads.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.models.Authentication
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.models.mergeWithNetwork
import io.realm.Realm
import kotlin.jvm.internal.Ref

class FinishLoginTransaction(
    val result: Ref.ObjectRef<Long>,
    val loginUser: Any?,
    val renbeviaAuthToken: String,
    val usedInviteCode: Boolean,
    val repository: UserRepositoryImpl,
    val userId: Long?,
) : Realm.Transaction {

    override fun execute(realm: Realm) {
        // loginUser must be a User; null or any other type throws here and aborts the transaction.
        val loginUser = loginUser as User
        // Only the first Authentication row is reused, so repeated logins overwrite it instead of
        // adding rows.
        val auth = realm.where(Authentication::class.java).findFirst()
            ?: realm.createObject(Authentication::class.java)
        auth.userId = loginUser.id!!
        auth.token = renbeviaAuthToken
        auth.authenticatedWithInviteCodeOnly = usedInviteCode
        // The lookup uses the constructor's userId, not loginUser.id; when that is null or not
        // found, a new User from createObjectWithPrimaryKey receives the merge.
        val stored = userId?.let { findById(realm, User::class, it) }
        if (stored != null) {
            stored.mergeWithNetwork(loginUser, realm)
        } else {
            realm.createObjectWithPrimaryKey(User::class)
                .mergeWithNetwork(loginUser, realm)
        }
        // The result is set last, so it is only written after every earlier write in the
        // transaction has succeeded.
        result.element = loginUser.id!!
    }
}
