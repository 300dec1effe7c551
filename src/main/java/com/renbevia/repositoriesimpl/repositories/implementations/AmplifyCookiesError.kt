/*
 * Error handler for the cookie lookup; it ignores the throwable and returns null instead of a
 * fallback observable.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import rx.Observable
import java.util.HashMap

private object AmplifyCookiesError : (Throwable) -> Observable<out HashMap<String, String>>? {
    override fun invoke(e: Throwable): Observable<out HashMap<String, String>>? {
        return null
    }
}
