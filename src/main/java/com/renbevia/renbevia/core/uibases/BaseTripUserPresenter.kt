/*
 * Keeps a trip chat connection running for presenters whose subclass sets requiresChat. When the
 * view is created, trip updates feed setupChat, which, once the trip has a chat, watches network
 * connectivity and foreground/background state. On connect or foreground it opens the hub
 * connection and refreshes comments; on disconnect or background it drops the hub subscription. An
 * authorization change resets the watchers and reruns setup with one fresh trip value, and
 * hasSetupChat stops repeated trip updates from adding more watchers.
 */
package com.renbevia.renbevia.core.uibases

import android.net.NetworkInfo
import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.hasChat
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.CommentService
import com.renbevia.servicesimpl.services.RenbeviaHubService
import com.renbevia.renbevia.core.managers.AppState
import com.renbevia.renbevia.core.managers.AppStateManager
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.extensions.observeOnMainThread
import com.renbevia.travefycommon.globalContext
import rx.Subscription
import java.util.concurrent.TimeUnit
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork

abstract class BaseTripUserPresenter<T : BaseTripUserInteractor>(interactor: T) : BasePresenter<T>(interactor), IBaseTripUserPresenter {

	private val renbeviaHubService: RenbeviaHubService = ServiceLocator.renbeviaHubService
	private val commentService: CommentService = ServiceLocator.commentService

	/**
	 * Stays false unless a subclass overrides it, and while false onViewCreated starts nothing.
	 */
	open val requiresChat = false

	private var hasSetupChat = false
	private var hubSubscription: Subscription? = null
	private var networkSubscription: Subscription? = null
	private var appStateSubscription: Subscription? = null

	private fun setupChat(trip: Trip) {

		// Clearing the flag here lets a later trip update that has a chat build the watchers
		// again.
		if (!trip.hasChat()) {
			hubSubscription?.unsubscribe()
			networkSubscription?.unsubscribe()
			appStateSubscription?.unsubscribe()
			hasSetupChat = false
			return
		}

		// Trip updates keep arriving, so without this return every update would add another pair
		// of watchers.
		if (hasSetupChat) {
			return
		}

		networkSubscription = ReactiveNetwork.observeNetworkConnectivity(globalContext)
			.observeOnMainThread()
			.subscribeOnLifecycle({
				when (it.state) {
					NetworkInfo.State.CONNECTED -> {
						hubSubscription = renbeviaHubService.establishConnection(tripId, tripUserId).subscribeOnLifecycle()
						commentService.refreshComments(tripUserAuthorization).subscribeOnLifecycle()
					}
					else -> {
						hubSubscription?.unsubscribe()
					}
				}
			})

		hasSetupChat = true

		appStateSubscription = AppStateManager.monitorAppState()
			.observeOnMainThread()
			.subscribeOnLifecycle({
				when (it) {
					AppState.FOREGROUND -> {
						hubSubscription = renbeviaHubService.establishConnection(tripId, tripUserId).subscribeOnLifecycle()
						commentService.refreshComments(tripUserAuthorization).subscribeOnLifecycle()
					}
					AppState.BACKGROUND -> {
						hubSubscription?.unsubscribe()
					}
					else -> {}
				}
			})
	}

	/**
	 * Read through the interactor; the setter ignores any value.
	 */
	override var tripUserAuthorization: TripUserAuthorization
		get() {
			val interactor = interactor
				?: throw IllegalStateException("Do not access tripUserAuthorization before interactor is exposed")

			return interactor.tripUserAuthorization
		}
		set(value) {}

	/**
	 * Clears the flag first, so the setupChat call below rebuilds the watchers instead of
	 * returning early.
	 */
	open fun handleAuthorizationChanged(tripUserAuthorization: TripUserAuthorization) {
		hasSetupChat = false
		networkSubscription?.unsubscribe()
		appStateSubscription?.unsubscribe()

		// take(1) uses only the next trip value, because the ongoing stream is already subscribed
		// in onViewCreated.
		ServiceLocator.tripService.monitorTripAsync(tripId).take(1).subscribeOnLifecycle({ if (it != null) setupChat(it) })
	}

	override fun onViewCreated() {
		if (!requiresChat) {
			return
		}

		// The debounce collapses bursts of trip updates: three updates within 200 ms lead to one
		// setupChat call with the last trip.
		ServiceLocator.tripService.monitorTripAsync(tripId)
			.debounce(200, TimeUnit.MILLISECONDS)
			.subscribeOnLifecycle({ if (it != null) setupChat(it) })

		RxBus.listen(AuthorizationChanged::class.java).subscribeOnLifecycle({
			handleAuthorizationChanged(it.authorization)
		})
	}

}
