/*
 * Reads the Cognito user pool access token from an auth session, or returns null when the session
 * is signed out.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.amplifyframework.auth.AuthChannelEventName
import com.amplifyframework.auth.AuthSession
import com.amplifyframework.auth.cognito.AWSCognitoAuthSession
import com.amplifyframework.core.Amplify
import com.amplifyframework.hub.HubChannel
import com.amplifyframework.hub.HubEvent

internal object AmplifyJwtToken : (AuthSession) -> String? {
    override fun invoke(session: AuthSession): String? {
        if (!session.isSignedIn) {
            return null
        }
        // A signed-in session of any other type makes this cast throw.
        val auth = (session as AWSCognitoAuthSession)
        val value = auth.getUserPoolTokensResult().value
        val token = value?.accessToken
        // A signed-in session with no access token is published on the Amplify Hub auth channel as
        // an expired session before null is returned.
        if (token == null) {
            Amplify.Hub.publish(HubChannel.AUTH, HubEvent.create(AuthChannelEventName.SESSION_EXPIRED))
        }
        return token
    }
}
