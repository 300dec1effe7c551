/*
 * Takes title and date from an optional TripDay, null when absent, unless passed explicitly.
 */
package com.renbevia.renbevia.trip.itinerary.events

import com.renbevia.repositoriesimpl.models.TripDay

import java.util.Date

class TripDayDisplay(
        day: TripDay?,
        val title: String? = day?.title,
        val date: Date? = day?.date
)
