/*
 * Fetches flight statuses for a trip. With a connection it attaches the user's tokens and queries
 * the flight-status route. Without one it makes no request and answers at once with offline
 * placeholders.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.getTripIdentifier
import com.renbevia.repositoriesimpl.repositories.FlightStatusRepository
import com.renbevia.repositoriesimpl.routes.FlightStatusInfo
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.hasInternet

import rx.Observable

class FlightStatusRepositoryImpl(val httpClient: RestHttpClient) : FlightStatusRepository {
	override fun getFlightStatuses(authorization: TripAuthorization, flightStatusIds: List<String>): Observable<List<FlightStatusInfo>> {
		return if (hasInternet()) {
			HttpClient.optionalUserTokensForRequest().flatMap { userTokens ->
				httpClient.flightStatusRoutes.getStatuses(
					authorization.getTripIdentifier(),
					userTokens.renbeviaAuthToken,
					userTokens.cognitoToken,
					flightStatusIds
				).map { response -> response.flightUpdates }
			}
		} else {
			// For example, offline ids [A, B] emit one list of two infos in input order, each
			// carrying the OFFLINE status value. An empty id list emits an empty list.
			Observable.just(flightStatusIds.map { FlightStatusInfo(it, FlightStatusInfo.Status.OFFLINE.value) })
		}
	}
}
