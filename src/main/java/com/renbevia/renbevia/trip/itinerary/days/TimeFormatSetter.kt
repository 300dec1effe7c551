/*
 * Applies a trip's time format setting globally by picking the TimeFormat enum constant at the
 * trip's stored index.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.travefycommon.extensions.TimeFormat
import com.renbevia.travefycommon.extensions.setTripTimeFormat

internal object TimeFormatSetter : (Trip?) -> Unit {

    override fun invoke(trip: Trip?) {
        // A null trip falls back to index 0, the first constant; an index outside the enum's range
        // makes values()[] throw.
        val timeFormat = trip?.timeFormat ?: 0
        setTripTimeFormat(TimeFormat.values()[timeFormat])
    }

}
