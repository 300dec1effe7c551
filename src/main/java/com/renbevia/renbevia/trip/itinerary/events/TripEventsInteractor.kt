package com.renbevia.renbevia.trip.itinerary.events

import android.app.ProgressDialog
import android.net.Uri

import com.renbevia.repositoriesimpl.routes.FlightStatusInfo
import com.renbevia.renbevia.core.uibases.BaseTripInteractor
import com.renbevia.renbevia.core.uibases.ViewableAsTripUser
import com.renbevia.travefycommon.TripAuthorization

/**
 * Defines the interactions required for presenter to operate
 */
interface TripEventsInteractor : BaseTripInteractor, ViewableAsTripUser {

    /**
     * Null when no day id was passed, as for a single event.
     */
    val tripDayId: Long?

    val tripEventId: Long?

    /**
     * tag: [ViewableAsTripUser]
     *
     * When user is not authorized to view tagged trip, take them to their tagged trip in their respected logout flow
     *
     */
    fun userCannotViewTaggedTrip()

    /**
     * tag: [ViewableAsTripUser]
     *
     * When user is not authenticated with tagged trip, launch tagged trip screen to confirm information or authenticate
     *
     */
    fun notAuthenticatedToViewTaggedTrip()

    fun refreshFinished()

    fun setViewingAsAuthorization(tripAuthorization: TripAuthorization)

    /**
     * tag: [ViewableAsTripUser]
     *
     * Set viewing as view to visible or gone, depending on the trip authorization
     *
     * @param shouldShow whether the view may be shown
     */
    fun toggleViewingAsView(shouldShow: Boolean)

    fun updateFlightStatuses(eventFlightData: Map<Long, FlightStatusInfo?>)

    fun updateOfflineBannerVisible(visible: Boolean)

    fun updateTripDay(tripDayDisplay: TripDayDisplay?)

    fun updateTripEvents(items: List<TripEventDisplay>)

    fun updateViewingAsName(name: String?)

    /**
     * The implementation dismisses the dialog before it tries to open the file.
     */
    fun attachmentDownloadSuccess(uri: Uri, dialog: ProgressDialog?)

    /**
     * name may be null and goes straight into the shown message.
     */
    fun attachmentDownloadFailed(name: String?, dialog: ProgressDialog?)
}
