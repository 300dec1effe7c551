/*
 * Presenter that keeps a trip user's "notifications disabled" flag in sync between the view and
 * the trip service. When the view is created it subscribes, for the view's lifecycle, to the
 * monitored trip user and pushes each flag value to the interactor. Changes made in the view go
 * back through updateNotificationsSetting, which sends an update and passes only failures to the
 * interactor.
 */
package com.renbevia.renbevia.trip.discussion

import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.uibases.BaseTripUserPresenter
import com.renbevia.travefycommon.extensions.takeIfNotNull

class DiscussionSettingsPresenter(
		interactor: DiscussionSettingsInteractor) :
		BaseTripUserPresenter<DiscussionSettingsInteractor>(interactor) {

	private val tripService = ServiceLocator.getTripService()

	override fun onViewCreated() {
		super.onViewCreated()

		val tripUserObservable = tripService
				.monitorTripUser(tripUserAuthorization.tripUserId)
				.takeIfNotNull { it }
				.map { it.areNotificationsDisabled }

		// A null flag is shown as false, meaning notifications are treated as enabled.
		subscribeOnLifecycle(tripUserObservable) { areNotificationsDisabled ->
			interactor?.onNotificationsSettingUpdated(areNotificationsDisabled ?: false)
		}
	}

	override fun onViewDestroyed() {

	}

	fun updateNotificationsSetting(areNotificationsDisabled: Boolean) {
		val updateTripUserObservable = tripService.updateTripUser(
				tripUserId = tripUserAuthorization.tripUserId,
				areNotificationsDisabled = areNotificationsDisabled,
				tripUserAuthorization = tripUserAuthorization)

		// Success is not reported to the interactor; the monitored trip user subscribed in
		// onViewCreated should deliver the new value.
		updateTripUserObservable.subscribeOnLifecycle(onError = { interactor?.onSavePreferencesFailed(it) })
	}
}
