package com.renbevia.renbevia.trips

import androidx.lifecycle.ViewModel
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.servicesimpl.services.UserService
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.isTripPlans
import rx.Observable
import rx.Subscription

class BaseTripsViewModel(
    val userId: Long,
    val userAuthorization: UserAuthorizable
) : ViewModel() {
    private val tripService: TripService = ServiceLocator.tripService
    private val userService: UserService = ServiceLocator.userService

    private var initialRefreshSubscription: Subscription? = null

    init {
        // The first refresh starts as soon as the ViewModel is created. Failures are only logged,
        // and the subscription is released in onCleared.
        initialRefreshSubscription =
            refresh().subscribeOnMainThread(onError = { error ->
                RenbeviaLog.e("Failed to refresh trips: ${error.localizedMessage}")
            })
    }

    /**
     * Emits only once a non-null user and the trip reports are both available. After that it emits
     * again whenever either one changes.
     */
    fun monitorTripReports(): Observable<List<TripReportDisplay>> =
        Observable.combineLatest(
            userService.monitorUserAsync(userId).filterOutNulls(),
            tripService.monitorTripReports(userId)
        ) { user, tripReports -> Pair(user, tripReports) }
        .map { pair ->
            pair.second
                .filter { tripReport ->
                    if (appFlavor.isTripPlans) {
                        // In the trip-plans flavor, only trips whose agent has mobile apps were
                        // listed; the trip report lost that flag (Migration version 42), so all are.
                        true
                    } else true
                }
                .map { TripReportDisplay(it, pair.first) }
        }

    override fun onCleared() {
        initialRefreshSubscription?.unsubscribe()
        super.onCleared()
    }

    /**
     * Makes a call to refresh trip reports
     *
     * @return An [Observable] of [Unit] to which subscribers can attach to in the case that they need to determine when the refresh call is done
     */
    fun refresh(): Observable<Unit> =
        Observable.combineLatest(
            userService.refreshUser(userId, userAuthorization),
            tripService.refreshTripReports(userAuthorization)
        ) { _, _ -> }
}
