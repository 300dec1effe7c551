/*
 * Keeps the authentication state for REST calls in a companion object shared by every client. The
 * app's own token is set directly. The sign-in session token is fetched through Amplify on each
 * request and combined with the app token into UserTokens. The strict variant turns a missing pair
 * of tokens into a local 401.
 */
package com.renbevia.repositoriesimpl

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.core.Amplify
import com.renbevia.repositoriesimpl.repositories.implementations.AmplifyJwtToken
import com.renbevia.repositoriesimpl.repositories.implementations.UserTokens
import com.renbevia.travefycommon.HttpStatusCode
import rx.Observable

/**
 * Base of RestHttpClient: holds the signed-in user's tokens that the routes send, the app's own
 * token (X-AUTH) and the sign-in session's access token (Authorization).
 */
open class HttpClient {
    /**
     * The companion holds the token for the whole process, not for each client instance.
     */
    companion object {
        /**
         * Volatile, so a token set on one thread is seen by the threads that build requests.
         */
        @Volatile
        private var renbeviaAuthToken: String? = null

        /**
         * The app's own token of the signed-in user; null when signed in through the sign-in
         * service alone, or signed out.
         */
        val token: String? get() = renbeviaAuthToken

        /**
         * Passing null clears the token.
         */
        fun setToken(token: String?) {
            renbeviaAuthToken = token
        }

        /**
         * The tokens of whoever is signed in, each null when missing; never an error.
         */
        fun optionalUserTokensForRequest(): Observable<UserTokens> =
            Observable.create<AuthSession> { subscriber ->
                Amplify.Auth.fetchAuthSession({
                    // The session is emitted once and the stream completes, so each subscription
                    // triggers a new fetch. If the fetch fails, the Cognito token is null, and
                    // UserTokens reads the app token only when the session arrives.
                    subscriber.onNext(it)
                    subscriber.onCompleted()
                }, { subscriber.onError(it) })
            }
                .map { AmplifyJwtToken(it) }
                .onErrorReturn { null }
                .map { UserTokens(token, it) }

        /**
         * The tokens of the signed-in user; with neither token the request would be refused, so
         * this fails as the server would, with 401.
         */
        fun userTokensForRequest(): Observable<UserTokens> =
            optionalUserTokensForRequest().flatMap {
                // This error is raised locally and no request is sent, so ErrorInterceptor never
                // sees it.
                if (it.renbeviaAuthToken == null && it.cognitoToken == null) {
                    Observable.error(RenbeviaNetworkException(HttpStatusCode.Unauthorized))
                } else {
                    // One token is enough to let the request proceed.
                    Observable.just(it)
                }
            }
    }
}
