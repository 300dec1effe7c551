/*
 * Declares the navigation callback that opens a trip by authorization and id.
 */
package com.renbevia.renbevia.ui.trips

import com.renbevia.travefycommon.TripAuthorization

interface TripReportsNavigationInteractor {
    fun onOpenTrip(tripAuthorization: TripAuthorization, tripId: Long)
}
