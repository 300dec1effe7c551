/*
 * Kinds of trip day; DayDisplay picks one by position, so declaration order matters.
 */
package com.renbevia.renbevia.trip.itinerary.days

enum class DayType(val value: Int) {
    DAY(0),
    SUPPLEMENTAL_INFORMATION(1)
}
