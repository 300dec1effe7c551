/*
 * Declares the callbacks of the trip days view. They cover display updates for days, agent, trip
 * and description, and the outcomes of saving or joining a trip. They also cover download and PDF
 * confirmations and errors, clipboard use, and the viewing-as controls.
 */
package com.renbevia.renbevia.trip.itinerary.days

import androidx.appcompat.app.AlertDialog

import com.renbevia.renbevia.core.uibases.BaseTripInteractor
import com.renbevia.renbevia.core.uibases.ViewableAsTripUser
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripInfo

interface TripDaysInteractor : BaseTripInteractor, ViewableAsTripUser {
    /**
     * The dialog is passed along with the link, so the implementer can close the dialog that
     * started the request.
     */
    fun pdfLinkGenerated(link: String, dialog: AlertDialog)
    fun endRefresh()
    fun alertUnavailableTrip()
    fun notAuthenticatedToViewTaggedTrip()
    fun userCannotViewTaggedTrip()
    fun updateDaysDisplay(days: List<DayDisplay>)
    fun updateAgentDisplay(agentDisplay: AgentDisplay)
    fun updateTripDisplay(trip: TripDisplay)
    fun updateTripDescriptionDisplay(tripDescription: TripDescriptionDisplay?)
    /**
     * Null when the authorization changed by other means than saving from this screen.
     */
    fun savedTripToAccount(tripInfo: TripInfo?)
    /**
     * The trip was joined as userId: switch to the new trip user's authorization and close the
     * dialog.
     */
    fun refreshTrip(dialog: AlertDialog, tripInfo: TripInfo, userId: Long)
    fun failedToSaveTripToAccount(dialog: AlertDialog)
    fun openEditTripUrl(url: String)
    fun handlePublishedTrip()
    /**
     * Both callbacks default to null, so callers may pass just a confirm action or neither one.
     */
    fun showAlertBeforeDownloadingTrip(onConfirm: (() -> Unit)? = null, onCancel: (() -> Unit)? = null)
    fun showAlertBeforeUpdatingDownloadedTrip(onConfirm: (() -> Unit)? = null, onCancel: (() -> Unit)? = null)
    fun displayTripDownloadError(it: Throwable)
    fun copyToClipboard(text: String)
    fun kickFromTrip()
    /**
     * Paired with setLastUpdatedTripInfoDate, which records the time that this getter returns
     * later as a Long.
     */
    fun lastUpdatedTripInfoDate(): Long
    fun setLastUpdatedTripInfoDate()
    /**
     * Works with toggleViewingAsView and updateViewingAsName, which control whether the viewing-as
     * bar is shown and which name it displays.
     */
    fun setViewingAsAuthorization(tripAuthorization: TripAuthorization)
    fun toggleViewingAsView(isVisible: Boolean)
    fun updateViewingAsName(name: String?)
}
