/*
 * Reads and refreshes the days of a trip stored in Realm. The two monitor methods build live
 * queries on the main-thread Realm: one for a single day by id and one for all of a trip's days
 * sorted by ordinal. refreshTripDays fetches the trip's days over HTTP and passes them to
 * parseTripDays inside a write transaction. parseTripDays then makes the stored days match the
 * fetched set.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.tripIdentifier
import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.extensions.monitorSingleAsync
import com.renbevia.repositoriesimpl.extensions.monitorSortedAsync
import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.TripDay
import com.renbevia.repositoriesimpl.models.delete
import com.renbevia.repositoriesimpl.models.mergeWithNetwork
import com.renbevia.repositoriesimpl.repositories.TripDayRepository
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.failOnBackgroundThread
import com.renbevia.travefycommon.failOnMainThread
import com.renbevia.travefycommon.unwrap

import rx.Observable

import io.realm.Realm

class TripDayRepositoryImpl(httpClient: RestHttpClient) : BaseRepositoryImpl<TripDay>(TripDay::class, httpClient), TripDayRepository {
    override fun monitorTripDayAsync(tripDayId: Long): Observable<TripDay?> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        return MainRealm.mainRealm
            .where()
            .equalTo("id", tripDayId)
            .monitorSingleAsync()
    }

    /**
     * Days are matched through their trip link ("trip.id") and ordered by their ordinal field.
     */
    override fun monitorTripDays(tripId: Long): Observable<List<TripDay>> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        return MainRealm.mainRealm
            .where()
            .equalTo("trip.id", tripId)
            .monitorSortedAsync(
                "ordinal"
            )
    }

    /**
     * Each HTTP response is written in its own transaction and mapped to Unit. The write runs on
     * whichever thread delivers the response, and failOnMainThread rejects the main thread.
     */
    override fun refreshTripDays(authorization: TripAuthorization, tripId: Long): Observable<Unit> {
        return HttpClient.optionalUserTokensForRequest().flatMap { userTokens ->
            httpClient.tripDayRoutes.getTripDays(
                authorization.tripIdentifier,
                userTokens.renbeviaAuthToken,
                userTokens.cognitoToken
            ).map { tripDays ->
                failOnMainThread("All writes must be done on a background thread")
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        parseTripDays(tripId, tripDays, it)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Makes the trip's stored days equal the network list, matched by id. Stored days missing
         * from the list are unlinked and deleted, matching days are merged, and new ids are
         * created and linked. Example: stored {1,2,3} and network {2,3,4} gives 1 deleted, 2 and 3
         * merged, and 4 created. Every id on both sides must be non-null or !! throws.
         */
        internal fun parseTripDays(
            tripId: Long,
            networkTripDays: List<TripDay>,
            realm: Realm
        ) {
            val trip = unwrap(realm.findById(Trip::class, tripId))
            // A missing trip throws. When this is called from refreshTripDays, executeTransaction
            // then cancels the write, so no day changes.
            if (trip.unwrapped == null) {
                throw IllegalStateException("Couldn't find trip for trip days")
            }

            // Remove managed trip days that aren't in the network set
            trip.unwrapped.tripDays?.toList()?.forEach { managedDay ->
                if (networkTripDays.none { managedDay.id!! == it.id!! }) {
                    // The loop runs over a toList() copy, so removing from tripDays does not
                    // change the list being iterated.
                    trip.unwrapped.tripDays?.remove(managedDay)
                    managedDay.delete()
                }
            }

            // Update trip days
            networkTripDays.forEach { tripDay ->
                val managedDay = trip.unwrapped.tripDays?.firstOrNull { it.id!! == tripDay.id!! }
                // If we find a trip day, we want to merge the changes
                if (managedDay != null) {
                    managedDay.mergeWithNetwork(tripDay, realm)
                }
                // If we can't find a matching trip day, create a new one
                else {
                    // A new day gets its trip back-link as well as a place in the trip's list, so
                    // the "trip.id" query in monitorTripDays finds it.
                    val newDay = realm.createObjectWithPrimaryKey(TripDay::class)
                    newDay.mergeWithNetwork(tripDay, realm)
                    newDay.trip = trip.unwrapped
                    trip.unwrapped.tripDays?.add(newDay)
                }
            }
        }
    }
}
