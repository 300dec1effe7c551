package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.travefycommon.UserAuthorizable
import rx.Observable

/**
 * Refreshes the given user ids from the server through the repository.
 */
private class GetUsersRefresh(val repository: UserRepositoryImpl, val ids: List<Long>, val authorizable: UserAuthorizable) : () -> Observable<Unit> {
    override fun invoke(): Observable<Unit> {
        return repository.refreshUsers(ids, authorizable)
    }
}
