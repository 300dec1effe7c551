/*
 * Turns a signed-in Cognito auth session into a map of cookie-style keys that hold the user pool
 * tokens, scoped by the client id and the user's sub. It returns null, not a partial map, when the
 * session is signed out or when any token or the sub is missing.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import java.util.HashMap

private class AmplifyCookies(val clientId: String) : (AuthSession) -> HashMap<String, String>? {
    override fun invoke(session: AuthSession): HashMap<String, String>? {
        if (!session.isSignedIn) {
            return null
        }
        // A signed-in session that is not an AWSCognitoAuthSession makes this cast throw.
        val cognito = session as AWSCognitoAuthSession
        val tokens = cognito.getUserPoolTokensResult().value ?: return null
        val token = tokens.accessToken
        val idToken = tokens.idToken
        val refreshToken = tokens.refreshToken
        val username = cognito.getUserSubResult().value
        if (token == null || refreshToken == null || idToken == null || username == null) {
            return null
        }
        // For clientId abc and sub u1, the keys become
        // CognitoIdentityServiceProvider.abc.u1.idToken and so on, while LastAuthUser is keyed
        // without the sub.
        val userPoolPrefix = "CognitoIdentityServiceProvider.$clientId.$username"
        return hashMapOf(
            "$userPoolPrefix.idToken" to idToken,
            "$userPoolPrefix.refreshToken" to refreshToken,
            "$userPoolPrefix.accessToken" to token,
            "CognitoIdentityServiceProvider.$clientId.LastAuthUser" to username
        )
    }
}
