/*
 * Maps each event type to its drawable icon. The when has no else branch, so adding an EventType
 * without a branch stops compilation.
 */
package com.renbevia.renbevia.core.extensions

import androidx.annotation.DrawableRes
import com.renbevia.repositoriesimpl.models.EventType
import com.renbevia.renbevia.R

/**
 * The icon of an event of this type.
 */
@DrawableRes
fun EventType.drawable(): Int = when (this) {
    EventType.FLIGHT -> R.drawable.ic_flight
    EventType.CAR_RENTAL -> R.drawable.ic_car_rental
    EventType.TRAIN -> R.drawable.ic_train
    EventType.CRUISE -> R.drawable.ic_cruise
    EventType.OTHER_TRANSPORTATION -> R.drawable.ic_other_transportation
    EventType.WALK -> R.drawable.ic_walk
    EventType.HOTEL -> R.drawable.ic_hotel
    EventType.VACATION_RENTAL -> R.drawable.ic_vacation_rental
    EventType.CAMP -> R.drawable.ic_camp
    EventType.AUTOMOBILE -> R.drawable.ic_automobile
    EventType.FOOD -> R.drawable.ic_food
    EventType.INFO -> R.drawable.ic_info
    EventType.CITY_GUIDE -> R.drawable.ic_city_guide
    // EVENT and UNKNOWN share the generic event icon, so an unrecognised type still shows an icon.
    EventType.EVENT, EventType.UNKNOWN -> R.drawable.ic_event
}
