/*
 * Error handler for the token lookup; it discards the throwable and returns null rather than an
 * observable.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import rx.Observable

private object AmplifyJwtTokenError : (Throwable) -> Observable<out String>? {
    override fun invoke(e: Throwable): Observable<out String>? {
        return null
    }
}
