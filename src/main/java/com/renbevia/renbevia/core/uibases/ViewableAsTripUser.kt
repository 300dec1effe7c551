/*
 * Decides, for a screen that can show a trip as one of its trip users, whether the viewer is that
 * user and whether events are filtered. The rules differ between the Pro and free app flavors.
 */
package com.renbevia.renbevia.core.uibases

import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.repositoriesimpl.models.hasTags
import com.renbevia.repositoriesimpl.models.eventsArePrivate
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.isPro

interface ViewableAsTripUser : TripAuthorized {

    var viewingAsTripUserId: Long?

    /**
     * Returns a boolean indicating whether the current view is specifically viewing
     * as the current User's TripUser
     */
    var isViewingAsSelf: Boolean
        get() {
            // Only a TripUserAuthorization carries a trip user id; any other authorization gives
            // null, so isViewingAsSelf is false.
            val tripUserId = tripAuthorization.let {
                when (it) {
                    is TripUserAuthorization -> it.tripUserId
                    else -> null
                }
            }

            // Example: trip user 7 viewing as 7 gives true; viewingAsTripUserId null gives false.
            return tripUserId != null && viewingAsTripUserId?.let { it == tripUserId } == true
        }
        set(_) {}

    /**
     * Checks Free vs. Pro via appFlavor
     */
    fun shouldFilterEvents(tripIsPro: Boolean): Boolean = if (appFlavor.isPro) {
        // Pro filters only when viewing as someone other than yourself.
        viewingAsTripUserId != null && !isViewingAsSelf
    } else {
        // Free filters whenever a viewing-as id is set, unless the trip itself is Pro.
        !tripIsPro && viewingAsTripUserId != null
    }

    fun shouldShowViewingAsView(trip: Trip): Boolean = if (appFlavor.isPro) {
        trip.hasTags()
    } else {
        trip.hasTags() && !trip.eventsArePrivate()
    }
}
