/*
 * Turns one TripEvent and a list of users into a read-only display model for an itinerary event.
 * Each field is read or derived from the event once, through constructor defaults, when the object
 * is built. The event's linked trip ideas are split into plain ideas and file attachments. The
 * users are wrapped as TripEventUserDisplay items. The two predicates use eventType to decide
 * which label sections a view shows.
 */
package com.renbevia.renbevia.trip.itinerary.events

import com.renbevia.repositoriesimpl.models.EventType
import com.renbevia.repositoriesimpl.models.TripEvent
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.models.arrivalLabel
import com.renbevia.repositoriesimpl.models.departureLabel
import com.renbevia.repositoriesimpl.models.gateLabel
import com.renbevia.repositoriesimpl.models.getEventType
import com.renbevia.repositoriesimpl.models.hasEventType
import com.renbevia.repositoriesimpl.models.hasTaggedPrivateEvents
import com.renbevia.repositoriesimpl.models.reservationDescriptionLabel
import com.renbevia.repositoriesimpl.models.segmentProviderNameLabel
import com.renbevia.repositoriesimpl.models.terminalLabel
import com.renbevia.repositoriesimpl.models.transportationIdentifierLabel

import java.util.Date

/**
 * tripEvent.id must be non-null, or construction throws NullPointerException. The arrival label is
 * used only when isTransportationArrival is true; false or null gives the departure label. The
 * time-zone hint has " Standard" removed, so "Pacific Standard Time" becomes "Pacific Time".
 * Images are sorted by their order value, and a null image list becomes empty.
 */
class TripEventDisplay(
  tripEvent: TripEvent,
  userList: List<User>,
  val id: Long = tripEvent.id!!,
  val name: String? = tripEvent.name,
  val descriptionHtml: String? = tripEvent.descriptionHtml,
  val eventType: EventType? = getEventType(tripEvent),
  val hasEventType: Boolean = tripEvent.hasEventType(),
  val hasTaggedPrivateEvents: Boolean = tripEvent.hasTaggedPrivateEvents(),
  val eventDepartureArrivalLabel: String =
    if (tripEvent.isTransportationArrival == true) tripEvent.arrivalLabel() else tripEvent.departureLabel(),
  val date: Date? = tripEvent.createdOn,
  val startTimeInMinutes: Long? = tripEvent.startTimeInMinutes,
  val durationInMinutes: Long? = tripEvent.durationInMinutes,
  val bookingProviderName: String? = tripEvent.bookingProviderName,
  val segmentProviderName: String? = tripEvent.segmentProviderName,
  val segmentIdentifier: String? = tripEvent.segmentIdentifier,
  val description: String? = tripEvent.description,
  val startTerminal: String? = tripEvent.startTerminal,
  val startGate: String? = tripEvent.startGate,
  val priceInCents: Long? = tripEvent.priceInCents,
  val currencyCode: String? = tripEvent.currencyCode,
  val transportationIdentifier: String? = tripEvent.transportationIdentifier,
  val segmentProviderNameLabel: String? = tripEvent.segmentProviderNameLabel(),
  val transportationIdentifierLabel: String? = tripEvent.transportationIdentifierLabel(),
  val terminalLabel: String? = tripEvent.terminalLabel(),
  val gateLabel: String? = tripEvent.gateLabel(),
  val reservationDescription: String? = tripEvent.reservationDescription,
  val reservationDescriptionLabel: String? = tripEvent.reservationDescriptionLabel(),
  val timeZoneDisplay: String? = tripEvent.startTimeZoneIdHint?.replace(" Standard", ""),
  val images: List<TripEventImageDisplay> = tripEvent.images
    ?.sortedBy { it.order }
    ?.map { TripEventImageDisplay(it) }
    ?: emptyList()
) {

  // Links with a null tripIdea are dropped. The remaining ideas without an attachmentUrl become
  // ideas, and attachments below takes the rest, so each non-null idea lands in exactly one of the
  // two lists. A null link list gives an empty list.
  val ideas = tripEvent.tripEventTripIdeas
    ?.filter { it.tripIdea != null }
    ?.map { it.tripIdea!! }
    ?.filter { it.attachmentUrl == null }
    ?.map { TripIdeaDisplay(it) }
    ?: emptyList()

  // This is the complement of ideas: only trip ideas that carry an attachmentUrl.
  val attachments = tripEvent.tripEventTripIdeas
    ?.filter { it.tripIdea != null }
    ?.map { it.tripIdea!! }
    ?.filter { it.attachmentUrl != null }
    ?.map { TripIdeaDisplay(it) }
    ?: emptyList()

  // One display item per user, in the order of userList.
  val users = userList.map { TripEventUserDisplay(it) }

  // True for the eight transport and lodging types listed; a null eventType or any other type
  // gives false.
  fun shouldShowArrivalDepartureLabel(): Boolean = when (eventType) {
    EventType.TRAIN, EventType.CAR_RENTAL, EventType.AUTOMOBILE, EventType.OTHER_TRANSPORTATION,
    EventType.HOTEL, EventType.VACATION_RENTAL, EventType.FLIGHT, EventType.CRUISE -> true
    else -> false
  }

  // Only flights and hotels show a reservation description; a null eventType gives false.
  fun shouldShowReservationDescription(): Boolean = eventType == EventType.FLIGHT || eventType == EventType.HOTEL
}
