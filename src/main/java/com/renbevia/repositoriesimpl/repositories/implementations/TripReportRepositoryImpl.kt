/*
 * Keeps a local Realm copy of trip reports in step with the REST trip routes and exposes
 * Observables over that copy. The refresh methods first fetch user tokens, then call the network.
 * On a background thread they open the default Realm and, in one transaction, merge each network
 * report into the stored row with the same id or into a newly created one. The monitor and lookup
 * methods read from mainRealm instead. The companion helpers work on whatever Realm they are
 * handed, and refreshTripReport calls parseTripReport inside its own transaction.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.HttpClient
import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.extensions.findByTripKey
import com.renbevia.repositoriesimpl.extensions.monitorAsync
import com.renbevia.repositoriesimpl.extensions.monitorSingleAsync
import com.renbevia.repositoriesimpl.models.TripReport
import com.renbevia.repositoriesimpl.models.TripUser
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.models.delete
import com.renbevia.repositoriesimpl.models.mergeWithNetwork
import com.renbevia.repositoriesimpl.repositories.TripReportRepository
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.failOnMainThread
import com.renbevia.travefycommon.models.ResponseMetadata
import com.renbevia.travefycommon.params.TripReportArchivedStatus
import com.renbevia.travefycommon.params.TripReportDateFilter
import com.renbevia.travefycommon.params.TripReportSortOrder
import com.renbevia.travefycommon.params.TripReportTypeFilter
import com.renbevia.travefycommon.unwrap
import rx.Observable
import io.realm.Realm

internal class TripReportRepositoryImpl(httpClient: RestHttpClient) :
    BaseRepositoryImpl<TripReport>(
        TripReport::class, httpClient
    ), TripReportRepository {

    /**
     * Emits Unit once the fetched report has been merged and the transaction has committed. A
     * failure in the token fetch, the network call or the write ends the Observable with that
     * error.
     */
    override fun refreshTripReport(authorization: TripUserAuthorization): Observable<Unit> {
        return HttpClient.userTokensForRequest().flatMap { tokens ->
            httpClient.tripRoutes.getTripReport(
                authorization.tripId,
                tokens.renbeviaAuthToken,
                tokens.cognitoToken,
                authorization.tripId
            ).map { networkTripReport ->
                failOnMainThread("All writes must be done on a background thread")
                // use closes the Realm instance opened on this worker thread once the transaction
                // finishes, even if parseTripReport throws; executeTransaction then cancels the
                // write instead of committing a partial merge.
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        // RenbeviaLog.userId links the report to the signed-in user; if it is null,
                        // the report keeps its links.
                        parseTripReport(RenbeviaLog.userId, networkTripReport, realm)
                    }
                }
            }
        }
    }

    override fun monitorTripReports(
    ): Observable<List<TripReport>> {
        // Watches every stored TripReport with no filter or sort, so reports from every trip the
        // user has are included.
        return mainRealm.where(TripReport::class.java).monitorAsync()
    }

    override fun monitorTripReportAsync(tripId: Long): Observable<TripReport?> {
        // Matches on the primary id field, so at most one report fits the query.
        return mainRealm.where()
            .equalTo(TripReport::id.name, tripId)
            .monitorSingleAsync()
    }

    /**
     * Synchronously looks up the user's recently viewed trip report in the main realm,
     * together with the id of the matching trip user.
     */
    override fun appStartupOnlyGetBestTripReport(userId: Long): Pair<TripReport, Long>? {
        // Reads the user's stored row; a missing user skips the whole block and ends in the null
        // return below.
        val user = mainRealm.findById(User::class, userId, true).unwrap().unwrapped
        user?.let {
            val numberOfTrips = user.trips?.size ?: 0
            // A null trips list counts as zero trips, so the !! on the next line cannot fail.
            if (numberOfTrips == 0) return null

            // Picks the trip whose id equals recentlyViewedTripId, e.g. trips 5 and 9 with
            // recentlyViewedTripId 9 give report 9; with no match the result is null.
            val lateststReport = user.trips!!.firstOrNull {
                it.id == user.recentlyViewedTripId
            }
            // The report is only returned together with the TripUser row that ties this trip to
            // this user; with no such row the method returns null.
            lateststReport?.let { tripReport ->
                val tripUser = mainRealm
                    .where(TripUser::class.java)
                    .equalTo(TripUser::tripId.name, tripReport.id!!)
                    .equalTo(TripUser::userId.name, userId)
                    .findFirst()
                tripUser?.let {
                    return tripReport to tripUser.id!!
                }
            }
        }
        return null
    }

    override fun refreshTripReportSearchResults(
        userAuthorizable: UserAuthorizable,
        skip: Int,
        search: String?,
        sortBy: TripReportSortOrder?,
        isAscending: Boolean?,
        isCurrentUserItemsOnly: Boolean?,
        ownerFilters: List<Long>?,
        statusFilters: List<Long>?,
        archivedStatusFilters: List<TripReportArchivedStatus>?,
        dateFilters: List<TripReportDateFilter>?,
        typeFilters: List<TripReportTypeFilter>?
    ): Observable<ResponseMetadata> {
        // Each optional argument stays null when unset; lists are joined with joinToString's
        // default ", " separator, e.g. ownerFilters [3, 7] becomes "3, 7" and isAscending true
        // becomes "true".
        return HttpClient.userTokensForRequest().flatMap { tokens ->
            httpClient.tripRoutes.getTripReports(
                tokens.renbeviaAuthToken,
                tokens.cognitoToken,
                skip,
                search,
                sortBy?.value,
                isAscending?.toString(),
                isCurrentUserItemsOnly?.toString(),
                ownerFilters?.joinToString(),
                statusFilters?.joinToString(),
                archivedStatusFilters?.joinToString { it.value.toString() },
                dateFilters?.joinToString { it.value.toString() },
                typeFilters?.joinToString { it.value.toString() }
            ).map { searchResults ->
                failOnMainThread("All writes must be done on a background thread")
                // executeTransaction returns nothing, so the metadata is captured in this outer
                // variable and read after the Realm is closed.
                var metadata: ResponseMetadata? = null
                Realm.getDefaultInstance().use { realm ->
                    realm.executeTransaction {
                        // A response without a report list throws here, which cancels the
                        // transaction and ends the Observable with an error.
                        val networkTripReports = searchResults.tripReports.unwrap().unwrapped
                            ?: error("Couldn't find networkReports in getTripReportSearchResults json")
                        val offlineTripReports = hashMapOf<Long, TripReport>()
                        networkTripReports.forEach { networkTripReport ->
                            val offlineTripReport = realm.findById(
                                TripReport::class,
                                networkTripReport.id!!
                            )?.also {
                                // Existing rows are updated in place; unlike parseTripReport, this
                                // path never links reports to a user.
                                it.mergeWithNetwork(networkTripReport, realm)
                            } ?: realm.createObjectWithPrimaryKey(TripReport::class).also {
                                it.mergeWithNetwork(networkTripReport, realm)
                            }
                            offlineTripReports[offlineTripReport.id!!] = offlineTripReport
                        }

                        // A missing meta block throws inside the transaction, so the merged
                        // reports are rolled back as well.
                        metadata = searchResults.meta!!
                    }
                }
                metadata!!
            }
        }
    }

    companion object {
        internal fun parseTripReport(
            userId: Long?,
            networkTripReport: TripReport,
            realm: Realm,
        ) {
            // A network report with a null id throws before anything is written.
            val offlineTripReport = realm.findById(TripReport::class, networkTripReport.id!!)
                ?: realm.createObjectWithPrimaryKey(TripReport::class)
            offlineTripReport.mergeWithNetwork(networkTripReport, realm)

            // The report, new or already stored (as the trips list stores it), is linked to the
            // user and added to their trips once. A null userId leaves the report's links as they
            // are, while a userId with no stored User throws.
            userId?.let {
                (realm.findById(User::class, userId).unwrap().unwrapped
                    ?: error("Couldn't find user for tripReport")).let { onlineUser ->
                    offlineTripReport.user = onlineUser
                    // When the user's trips list is null, the comparison is not false, so nothing
                    // is added.
                    if (onlineUser.trips?.contains(offlineTripReport) == false) onlineUser.trips?.add(offlineTripReport)
                }
            }
        }

        internal fun deleteTripReport(
            tripAuthorization: TripAuthorization,
            realm: Realm
        ) {
            // The report to delete is found through the kind of authorization. Any kind other than
            // the two shown resolves to null and deletes nothing.
            val networkTripReport = when (tripAuthorization) {
                is TripKeyAuthorization -> {
                    // A trip key is first resolved to its stored record, and that record's id is
                    // then used to find the report.
                    realm.findByTripKey(tripAuthorization.tripKey)?.let {
                        realm.findById(TripReport::class, it.id!!)
                    }
                }

                is TripUserAuthorization -> {
                    realm.findById(TripReport::class, tripAuthorization.tripId)
                }

                else -> null
            }
            // When no report matches, the method does nothing.
            networkTripReport?.delete()
        }
    }
}
