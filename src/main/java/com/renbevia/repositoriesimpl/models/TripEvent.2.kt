package com.renbevia.repositoriesimpl.models

import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateMany
import com.renbevia.travefycommon.unwrap

import io.realm.O_2
import io.realm.Z_2

fun TripEvent.hasEventType(): Boolean {
    return isGroundTransportation() || isFlight() || isLodging() || isCruise() || isFood() || isActivity()
}

fun TripEvent.isFlight(): Boolean = eventType == EventType.FLIGHT

fun TripEvent.isGroundTransportation(): Boolean {
    return GroundTransportationArray.contains(eventType)
}

fun TripEvent.isTransportation(): Boolean {
    return TransportationArray.contains(eventType)
}

fun TripEvent.isTrain(): Boolean = eventType == EventType.TRAIN

fun TripEvent.isCarRental(): Boolean = eventType == EventType.CAR_RENTAL

fun TripEvent.hasTransportationType(): Boolean {
    return isTrain() || isCarRental()
}

fun TripEvent.isLodging(): Boolean = LodgingArray.contains(eventType)

fun TripEvent.isCruise(): Boolean = eventType == EventType.CRUISE

fun TripEvent.isFood(): Boolean = eventType == EventType.FOOD

fun TripEvent.isActivity(): Boolean = eventType == EventType.EVENT

val TripEvent.eventType: EventType
    get() = getEventType().getEventType()

// A raw UNKNOWN value maps to EVENT; values matching no type map to UNKNOWN.
fun Int.getEventType(): EventType {
    return when (this) {
        EventType.FLIGHT.value -> EventType.FLIGHT
        EventType.CAR_RENTAL.value -> EventType.CAR_RENTAL
        EventType.TRAIN.value -> EventType.TRAIN
        EventType.CRUISE.value -> EventType.CRUISE
        EventType.OTHER_TRANSPORTATION.value -> EventType.OTHER_TRANSPORTATION
        EventType.WALK.value -> EventType.WALK
        EventType.HOTEL.value -> EventType.HOTEL
        EventType.VACATION_RENTAL.value -> EventType.VACATION_RENTAL
        EventType.CAMP.value -> EventType.CAMP
        EventType.AUTOMOBILE.value -> EventType.AUTOMOBILE
        EventType.FOOD.value -> EventType.FOOD
        EventType.INFO.value -> EventType.INFO
        EventType.CITY_GUIDE.value -> EventType.CITY_GUIDE
        // EVENT and UNKNOWN raw values both resolve to EVENT, so a stored UNKNOWN still renders as
        // a generic activity.
        EventType.EVENT.value, EventType.UNKNOWN.value -> EventType.EVENT
        else -> EventType.UNKNOWN
    }
}

fun TripEvent.hasTaggedPrivateEvents(): Boolean {
    // Events count as private when the day or its trip is missing, since a null chain falls back
    // to true.
    return hasTags() && getTripDay()?.getTrip()?.eventsArePrivate() ?: true
}

fun TripEvent.reservationDescriptionLabel(): String {
    return when {
        isFlight() -> "Seat / Ticket Details"
        else -> "Room / Bed Type"
    }
}

fun TripEvent.transportationIdentifierLabel(): String {
    return when {
        isFlight() -> "Flight #"
        isTrain() -> "Train #"
        else -> "Number"
    }
}

fun TripEvent.startTimeLabel(): String {
    return when {
        isTransportation() -> "Departs at"
        isLodging() -> "Check in at"
        isCarRental() -> "Pick up at"
        else -> "Starts at"
    }
}

fun TripEvent.depatureLabel(): String {
    return when {
        isLodging() -> "Check-in"
        isCarRental() -> "Pick-up"
        else -> "Departure"
    }
}

fun TripEvent.arrivalLabel(): String {
    return when {
        isLodging() -> "Check-out"
        isCarRental() -> "Drop-off"
        else -> "Arrival"
    }
}

fun TripEvent.placesLabel(): String {
    return when {
        isFlight() -> "Airport"
        isTrain() -> "Station"
        isCruise() -> "City/Port"
        else -> "Place"
    }
}

fun TripEvent.terminalLabel(): String {
    return when {
        isCruise() -> "Cabin Type"
        else -> "Terminal"
    }
}

fun TripEvent.gateLabel(): String {
    return when {
        isCruise() -> "Cabin #"
        else -> "Gate"
    }
}

fun TripEvent.segmentProviderNameLabel(): String {
    return when {
        isFlight() -> "Airline"
        else -> "Carrier"
    }
}

fun TripEvent.isTransportationDeparture(): Boolean {
    // A null arrival flag counts as a departure; only an explicit true makes this false.
    return isTransportationArrival() != true
}

fun TripEvent.hasTags(): Boolean {
    // A null id list counts as zero tags rather than failing.
    return (getTripUserIds()?.toList()?.size ?: 0) > 0
}

/**
 * Linked idea links and the tag id list are removed before the event itself, because once the
 * event is deleted its links can no longer be reached.
 */
fun TripEvent.delete() {
    getTripEventTripIdeas()?.k()
    getTripUserIds()?.deleteFromRealm()
    deleteFromRealm()
}

fun TripEvent.mergeWithNetwork(networkTripEvent: TripEvent, realm: O_2) {
    setId(networkTripEvent.getId())
    setTripDayId(networkTripEvent.getTripDayId())
    setCreatedByTripUserId(networkTripEvent.getCreatedByTripUserId())
    setBookingProviderName(networkTripEvent.getBookingProviderName())
    setBookingProviderPhone(networkTripEvent.getBookingProviderPhone())
    setBookingProviderUrl(networkTripEvent.getBookingProviderUrl())
    setSegmentProviderName(networkTripEvent.getSegmentProviderName())
    setSegmentProviderPhone(networkTripEvent.getSegmentProviderPhone())
    setSegmentProviderUrl(networkTripEvent.getSegmentProviderUrl())
    setBookingIdentifier(networkTripEvent.getBookingIdentifier())
    setSegmentIdentifier(networkTripEvent.getSegmentIdentifier())
    setOrdinal(networkTripEvent.getOrdinal())
    setName(networkTripEvent.getName())
    setDescription(networkTripEvent.getDescription())
    setDescriptionHtml(networkTripEvent.getDescriptionHtml())
    setStartTimeZoneId(networkTripEvent.getStartTimeZoneId())
    setStartTimeInMinutes(networkTripEvent.getStartTimeInMinutes())
    setStartTimeZoneIdHint(networkTripEvent.getStartTimeZoneIdHint())
    setDurationInMinutes(networkTripEvent.getDurationInMinutes())
    setEndTimeZoneId(networkTripEvent.getEndTimeZoneId())
    setStartTerminal(networkTripEvent.getStartTerminal())
    setStartGate(networkTripEvent.getStartGate())
    setEndTerminal(networkTripEvent.getEndTerminal())
    setEndGate(networkTripEvent.getEndGate())
    setPriceInCents(networkTripEvent.getPriceInCents())
    setCurrencyCode(networkTripEvent.getCurrencyCode())
    setVehicleType(networkTripEvent.getVehicleType())
    setTransportationIdentifier(networkTripEvent.getTransportationIdentifier())
    setEventType(networkTripEvent.getEventType())
    setCreatedOn(networkTripEvent.getCreatedOn())
    setActive(networkTripEvent.isActive())
    setTransportationArrival(networkTripEvent.isTransportationArrival())
    setFlightUpdateInfo(networkTripEvent.getFlightUpdateInfo())
    setFlightUpdateIsSynced(networkTripEvent.getFlightUpdateIsSynced())
    setReservationDescription(networkTripEvent.getReservationDescription())

    // The old tag id list is deleted before being replaced, so a sync never leaves an orphaned
    // list behind; if the network sends none, the event is left pointing at the deleted list.
    getTripUserIds()?.deleteFromRealm()
    networkTripEvent.getTripUserIds()?.let {
        val list: RealmLongArray = realm.Q0(it)
        setTripUserIds(list)
    }

    val networkTripEventTripIdeasLink = networkTripEvent.getTripEventTripIdeas().unwrap()

    // A null idea list from the network means every local idea link is removed and the merge stops
    // early, so images are not merged on that path.
    if (networkTripEventTripIdeasLink.unwrapped == null) {
        getTripEventTripIdeas()?.let { tripEventTripIdeas ->
            tripEventTripIdeas.toList().forEach {
                getTripEventTripIdeas()?.remove(it)
                it.deleteFromRealm()
            }
        }
        return
    }

    val networkTripEventTripIdeas = (networkTripEventTripIdeasLink.unwrapped as Z_2<TripEventTripIdea>)
    getTripEventTripIdeas()?.let { tripEventTripIdeas ->
        tripEventTripIdeas.toList().forEach { tripEventTripIdea ->
            if (!networkTripEventTripIdeas.any { tripEventTripIdea.getId()!! == it.getId()!! }) {
                getTripEventTripIdeas()?.remove(tripEventTripIdea)
                tripEventTripIdea.deleteFromRealm()
            }
        }
    }

    // Images are matched by URL; a network image with a null URL never matches, so it is always
    // created new.
    networkTripEvent.getImages().updateOrCreateMany(
        getImages(),
        TripEventImage::class,
        { dbImage, networkImage ->
            dbImage.mergeWithNetwork(networkImage, realm)
        },
        { networkImage, dbImage ->
            networkImage.getImageUrl() != null && networkImage.getImageUrl() == dbImage.getImageUrl()
        },
        { it.delete() },
        realm
    )

    // Matching ideas are merged in place; new ones get a fresh primary key and a back-reference to
    // this event before they are added to the list.
    networkTripEventTripIdeas.forEach {
        val eventTripIdea = getTripEventTripIdeas()?.firstOrNull { tripEventTripIdea -> tripEventTripIdea.getId()!! == it.getId()!! }
        if (eventTripIdea != null) {
            eventTripIdea.mergeWithNetwork(it, realm)
        } else {
            val newEventTripIdea = realm.createObjectWithPrimaryKey(TripEventTripIdea::class)
            newEventTripIdea.mergeWithNetwork(it, realm)
            newEventTripIdea.setTripEvent(this)
            getTripEventTripIdeas()?.add(newEventTripIdea)
        }
    }
}

// region EventType
private val GroundTransportationArray: Array<EventType> = arrayOf(
    EventType.TRAIN,
    EventType.CAR_RENTAL,
    EventType.AUTOMOBILE,
    EventType.OTHER_TRANSPORTATION
)

/**
 * Cruise and flight count as transportation but not ground transportation, and car rental is
 * ground transportation only, so label checks must test isCarRental separately.
 */
private val TransportationArray: Array<EventType> = arrayOf(
    EventType.TRAIN,
    EventType.FLIGHT,
    EventType.AUTOMOBILE,
    EventType.OTHER_TRANSPORTATION,
    EventType.CRUISE
)

private val LodgingArray: Array<EventType> = arrayOf(
    EventType.HOTEL,
    EventType.VACATION_RENTAL
)
// endregion
