/*
 * Passes the user id, token, trip id and trip user id from a login response to the repository's
 * finishLogin and returns its observable login result.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.routes.LoginUser
import rx.Observable

private class LoginUserMapper(val repository: UserRepositoryImpl) : (LoginUser) -> Observable<out UserLoginResult> {
    override fun invoke(user: LoginUser): Observable<out UserLoginResult> {
        return repository.finishLogin(user.userId, user.token, user.tripId, user.tripUserId)
    }
}
