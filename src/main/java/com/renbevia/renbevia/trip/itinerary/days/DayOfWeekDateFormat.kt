/*
 * Builds a new formatter on each call that prints the full weekday name, such as Monday, passed
 * through the shared UTC extension.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.travefycommon.extensions.UTC

import java.text.DateFormat
import java.text.SimpleDateFormat

internal object DayOfWeekDateFormat : () -> DateFormat {

    override fun invoke(): DateFormat {
        val dateFormat = SimpleDateFormat("EEEE")
        return dateFormat.UTC()
    }

}
