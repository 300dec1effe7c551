/*
 * Registers and unregisters a push token with the server. Registration also sends the user's
 * tokens, while unregistration sends only the push token.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.repositories.PushRepository
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.extensions.asVoid

import rx.Observable

class PushRepositoryImpl(val httpClient: RestHttpClient) : PushRepository {
	override fun registerToken(token: String): Observable<Unit> {
		// The map only logs the endpoint ARN from the response, so callers receive Unit rather
		// than the response.
		return HttpClient.userTokensForRequest()
			.flatMap { tokens -> httpClient.pushRoutes.registerToken(tokens.renbeviaAuthToken, tokens.cognitoToken, token) }
			.map { response -> RenbeviaLog.d("GCM Registered EndpointArn=${response.endpointArn}") }
	}

	override fun unregisterToken(token: String): Observable<Unit> {
		return httpClient.pushRoutes.unregisterToken(token).asVoid()
	}
}
