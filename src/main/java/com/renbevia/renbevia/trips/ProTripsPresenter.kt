/*
 * Handles the actions on a trips page: joining a team trip, loading other users, opening a trip's
 * web link and opening a trip's reports. Each method wraps a service Observable in
 * subscribeOnLifecycle and reports back through interactor, and the ?. calls do nothing while the
 * interactor is null.
 */
package com.renbevia.renbevia.trips

import com.renbevia.repositoriesimpl.repositories.implementations.FetchType
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.openWebPage
import com.renbevia.renbevia.core.uibases.BaseUserPresenter
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.extensions.observeOnMainThread
import com.renbevia.travefycommon.extensions.takeIfNotNull

import rx.Observable

class ProTripsPresenter(interactor: ProTripsInteractor): BaseUserPresenter<ProTripsInteractor>(interactor) {

    private val tripService = ServiceLocator.getTripService()
    private val userService = ServiceLocator.getUserService()

    internal fun joinTripAndSelect(tripId: Long, userId: Long, loadingDialog: androidx.appcompat.app.AlertDialog) {
        subscribeOnLifecycle(tripService.joinProTeamTrip(tripId, userId)
                .observeOnMainThread()
                .doOnNext { tripService.setCurrentTripId(userId, tripId) }, {
            // The loading dialog is dismissed on both the success and the error path, so it closes
            // whether the join succeeds or fails.
            loadingDialog.dismiss()
            // Trip days open with the tripUserId taken from the join result.
            interactor?.startTripDaysActivity(userId, tripId, it.tripUserId)
        }, {
            loadingDialog.dismiss()
            interactor?.showTripLoadingError()
        })
    }

    internal fun loadUsers(userIds: List<Long>) {
        subscribeOnLifecycle(userService.getUsersAsync(userIds, userAuthorization, FetchType.FIRST_SOURCE).takeIfNotNull { it.data }, {
            interactor?.loadedOtherUsers(it)
        })
    }

    fun viewOnWeb(tripId: Long) {
        subscribeOnLifecycle(tripService.getShareableLink(tripId)
        ) { openWebPage(it) }
    }

    internal fun reportClicked(tripId: Long, userId: Long, knownTripUserId: Long?) {
        subscribeOnLifecycle(
            tripService
                .setCurrentTripId(userId, tripId)
                .defaultIfEmpty(Unit)
                .observeOnMainThread()
                .flatMap {
                    // A known id skips the lookup, so with knownTripUserId = 42 the chain emits 42
                    // directly; a null value falls back to fetching the id for this trip and user.
                    if (knownTripUserId != null) Observable.just(knownTripUserId) else tripService.getTripUserIdAsync(tripId, userId)
                }
                .filterOutNulls()
        ) {
            interactor?.startTripDaysActivity(userId, tripId, it)
        }
    }

    override fun onViewCreated() {}
    override fun onViewDestroyed() {}
}
