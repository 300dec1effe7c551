/*
 * Loads a trip's startup data from the server and stores it in the local Realm cache. It gets
 * optional user tokens, requests the aggregate route, and writes the user, trip report, trip, trip
 * days and comments in one write transaction inside the map step, so a subscriber gets Unit only
 * after everything is saved. If the request fails with NotFound or Forbidden, the cached trip
 * report is deleted. The error still reaches the subscriber, because doOnError only observes it.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.RenbeviaNetworkException
import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.repositories.AggregateRepository
import com.renbevia.repositoriesimpl.tripIdentifier
import com.renbevia.travefycommon.HttpStatusCode
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripKeyAuthorization
import rx.Observable

internal class AggregateRepositoryImpl(httpClient: RestHttpClient) : BaseRepositoryImpl<Trip>(Trip::class, httpClient), AggregateRepository {
  fun handleNetworkException(e: RenbeviaNetworkException, authorization: TripAuthorization)
  {
      when(e.statusCode)
      {
          // Only these two statuses drop the cached report; every other status, and any error that
          // is not a RenbeviaNetworkException, leaves the cache untouched.
          HttpStatusCode.NotFound, HttpStatusCode.Forbidden  ->
          {
              //remove cached tripReport
              removeTripReportFromCache(authorization)
          }
          else ->
          {
          }
      }
  }

  private fun removeTripReportFromCache(authorization: TripAuthorization) {
      // The delete runs in its own transaction, and writeTransaction fails on the main thread, so
      // this error path must also run on a background thread.
      writeTransaction { realm ->
          TripReportRepositoryImpl.deleteTripReport(authorization, realm)
      }
  }

  override fun appStartupData(authorization: TripAuthorization, comments: Boolean, tripDays: Boolean, tripReport: Boolean, trackingToken: String?): Observable<Unit> =
               HttpClient.optionalUserTokensForRequest().flatMap { tokens ->
                   httpClient.aggregateRoutes.appStartupData(authorization.tripIdentifier,
                           tokens.renbeviaAuthToken,
                           tokens.cognitoToken,
                           comments,
                           tripDays,
                           true,
                           tripReport,
                           true,
                           trackingToken).map { response ->
                       writeTransaction { realm ->
                           val tripId = response.tripData?.trip?.id ?: throw IllegalStateException("AppStartupData must have tripId")
                           // A response without a trip id has already thrown above, and the failed
                           // transaction saves nothing. The user is parsed first because its id is
                           // passed to parseTripReport.
                           val currentUser = response.user?.let { UserRepositoryImpl.parseUser(it, realm) }
                           // Each section is written only when the caller asked for it, even if
                           // the response still carries data for it.
                           if (tripReport) {
                               response.tripReport?.let { report ->
                                   TripReportRepositoryImpl.parseTripReport(currentUser?.id, report, realm)
                               }
                           }

                           response.tripData?.let { it ->
                               val trip = TripRepositoryImpl.parseTripData(it, realm)
                               // A missing flag in the response is stored as false.
                               trip.isAssignableToTripMember = response.isAssignableToTripMember ?: false
                               // Only trip-key authorization stores its key on the trip, and on
                               // the trip's report when one is linked.
                               if (authorization is TripKeyAuthorization) {
                                   trip.tripKey = authorization.tripKey
                                   trip.tripReport?.tripKey = authorization.tripKey
                               }
                           }

                           // Trip days are attached to the trip id checked above.
                           if (tripDays) {
                               response.tripDays?.let { days ->
                                   TripDayRepositoryImpl.parseTripDays(tripId, days, realm)
                               }
                           }

                           if (comments) {
                               response.comments?.let { comments ->
                                   CommentRepositoryImpl.parseComments(comments, realm)
                               }
                           }
                       }
                   }.doOnError { e ->
                       when (e) {
                           is RenbeviaNetworkException -> handleNetworkException(e, authorization = authorization)
                       }
                   }
               }
}
