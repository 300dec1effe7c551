/*
 * Callbacks a trips screen implements to show refresh state and trip rows.
 */
package com.renbevia.renbevia.trips

interface TripsActivityCallbacks {

    fun enableRefreshView(show: Boolean)
    fun setTrips(trips: List<TripReportDisplay>)

}
