package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.models.User
import rx.Observable

/**
 * Defers the lookup until a logged-in user id is known, then streams that user from the database.
 */
private class FinishLoginWaitForUser(val repository: UserRepositoryImpl) : (Long) -> Observable<User> {
    override fun invoke(id: Long): Observable<User> {
        // Runs inside a transaction on the main realm
        return repository.loadDb { realm -> repository.waitById(realm, id) }
    }
}
