/*
 * Builds the row model for one trip day, deciding which event ids and event types the day list
 * shows. With filterByUser set, the day's event objects are filtered for the given trip user and
 * both lists come from the events that remain. Otherwise the day's own id and type lists are used
 * unfiltered, so their lengths can differ.
 */
package com.renbevia.renbevia.trip.itinerary.days

import com.renbevia.repositoriesimpl.models.EventType
import com.renbevia.repositoriesimpl.models.TripDay
import com.renbevia.repositoriesimpl.models.getEventType
import com.renbevia.repositoriesimpl.models.toList
import java.util.Date

class DayDisplay(tripDay: TripDay, filterByUser: Boolean, tripUserId: Long?,
                         formattedDayTitle: String,
                         val tripDayId: Long = tripDay.id!!,
                         val date: Date? = tripDay.date,
                         val title: String? = formattedDayTitle,
                         var type: DayType = DayType.values()[tripDay.type],
                         val isDay: Boolean = type == DayType.DAY) {
    val eventTypes: List<EventType>
    val eventIds: List<Long>

    init {
        if (filterByUser) {
            // Events without assigned users are visible to everyone
            val filteredEvents = tripDay.tripEvents?.filter { event ->
                val eventUsers = event.tripUserIds?.toList() ?: emptyList()
                if (eventUsers.isEmpty()) {
                    true
                } else {
                    eventUsers.contains(tripUserId)
                }
            }

            eventTypes = filteredEvents?.map { getEventType(it.eventType) } ?: emptyList()
            eventIds = filteredEvents?.map { it.id!! } ?: emptyList()
        } else {
            // These lists are read separately, so eventTypes may hold fewer entries than eventIds.
            eventIds = tripDay.tripEventIds?.toList() ?: emptyList()
            eventTypes = tripDay.tripEventTypeIds?.toList()
                ?.map { getEventType(it) } ?: emptyList()
        }

    }

}
