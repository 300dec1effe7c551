/*
 * Runs after a trip is saved to a user's account: it first announces the new authorization on the
 * event bus, then notifies the presenter's interactor.
 */
package com.renbevia.renbevia.trip.itinerary.days

import androidx.appcompat.app.AlertDialog

import com.renbevia.renbevia.core.uibases.AuthorizationChanged
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.TripInfo
import com.renbevia.travefycommon.TripUserAuthorization

internal class TripAccountSaveHandler(
    private val userId: Long,
    private val presenter: TripDaysPresenter,
    private val dialog: AlertDialog
) : (TripInfo) -> Unit {

    override fun invoke(tripInfo: TripInfo) {
        // The event carries the user id given at construction plus the trip-user and trip ids from
        // the saved trip, so bus subscribers get them before the interactor runs.
        RxBus.publish(
            AuthorizationChanged(
                authorization = TripUserAuthorization(
                    userId = userId,
                    tripUserId = tripInfo.tripUserId,
                    tripId = tripInfo.tripId
                )
            )
        )
        // If the interactor is null, only the bus event is sent.
        presenter.interactor?.savedTripToAccount(tripInfo)
    }

}
