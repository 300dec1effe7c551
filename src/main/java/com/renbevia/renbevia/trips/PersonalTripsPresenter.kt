/*
 * Presenter for the trips screen that turns user and trip data from the services into calls on the
 * interactor. When the view is created, it watches the current user's record and passes on its
 * image URL. A report click first stores the current trip, then finds the trip owner before it
 * starts the trip days screen. The list selection clears the current trip, and loadUsers passes
 * other users' data to the interactor.
 */
package com.renbevia.renbevia.trips

import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.repositories.implementations.FetchType
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.TripService
import com.renbevia.servicesimpl.services.UserService
import com.renbevia.renbevia.core.uibases.BaseUserOptionalPresenter
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.extensions.observeOnMainThread
import com.renbevia.travefycommon.extensions.takeIfNotNull

import rx.Observable

import java.util.concurrent.TimeUnit

class PersonalTripsPresenter(interactor: TripsInteractor)
	: BaseUserOptionalPresenter<TripsInteractor>(interactor) {

	private val tripService = ServiceLocator.tripService
	private val userService = ServiceLocator.userService

	val username: Observable<String?>
		get() = userService.appStartupOnlyFindLoggedInAsync().map({ it?.username })

	override fun onViewCreated() {
		// Nothing is watched without a user id; null records are dropped, and the 200 ms debounce
		// means a burst of updates within that window delivers only the last one.
		getUserId()?.let {
			userService.monitorUserAsync(it)
					.filterOutNulls()
					.debounce(200, TimeUnit.MILLISECONDS)
					.subscribeOnLifecycle({
						interactor?.loadedCurrentUserImageUrl(it.imageUrl)
					})
		}
	}

	override fun onViewDestroyed() {
	}

	/**
	 * With neither userId nor tripKey set, nothing starts.
	 */
	internal fun reportClicked(tripId: Long, userId: Long?, tripUserId: Long?, tripKey: String?) {
		userId?.let {
			// Without defaultIfEmpty, an empty result from setCurrentTripId would never reach
			// flatMap, so the activity would not start.
			tripService.setCurrentTripId(userId, tripId)
					.defaultIfEmpty(Unit)
					.observeOnMainThread()
					// Use the known trip owner id, otherwise look it up
					.flatMap { tripUserId?.let { Observable.just(it) }
							?: userId?.let { tripService.getTripUserIdAsync(tripId, it) }
							?: Observable.just(null) }
					.subscribeOnLifecycle({
						interactor?.startTripDaysActivity(userId, tripId, it, tripKey)
					})
		}

		// A trip key alone starts the activity with no user or owner id; when userId is set, only
		// the chain above starts it.
		if (userId == null) tripKey?.let { interactor?.startTripDaysActivity(null, tripId, null, it) }
	}

	internal fun loadUsers(userIds: List<Long>) {
		// No request is made when there is no authorization.
		userAuthorization?.let {
			userService.getUsersAsync(userIds, it, FetchType.FIRST_SOURCE)
					.takeIfNotNull { it.data }
					.subscribeOnLifecycle({
						interactor?.loadedOtherUsers(it)
					})
		}
	}

	fun selectedTripList() {
		// A null trip id is passed here, and getUserId() may also be null.
		tripService.setCurrentTripId(getUserId(), null)
				.subscribeOnLifecycle()
	}
}
