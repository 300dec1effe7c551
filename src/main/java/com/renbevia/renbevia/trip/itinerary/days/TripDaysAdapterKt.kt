/*
 * Shares one lazily created formatter that prints month and day in UTC, such as "Jan 5".
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.travefycommon.extensions.UTC
import java.text.DateFormat
import java.text.SimpleDateFormat

internal val dateFormatter: DateFormat by lazy {
    SimpleDateFormat("MMM d").UTC()
}
