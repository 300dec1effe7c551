/*
 * Defines the stored trip event record and its helpers. A raw integer type is mapped to an
 * EventType and grouped into transportation, lodging and other categories, which drive the form
 * labels. mergeWithNetwork overwrites a local event in place from a network copy, replaces its
 * tagged user ids, and reconciles its images and idea links. It needs a Realm that is open, and
 * for writes a write transaction, because it creates and deletes managed objects.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date
import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateMany
import com.renbevia.travefycommon.unwrap
import io.realm.Realm

open class TripEvent : RealmObject(), PrimaryKeyModel {
    var id: Long? = null
    var tripDay: TripDay? = null
    /**
     * Indexed copy of the parent day's id; merging sets this field but never sets the tripDay
     * link.
     */
    @Index var tripDayId: Long? = null
    var createdOn: Date? = null
    /**
     * Holds the raw integer, not the enum; the default UNKNOWN value is read back as EVENT by
     * getEventType.
     */
    var eventType: Int = EventType.UNKNOWN.value
    var reservationDescription: String? = null
    var bookingIdentifier: String? = null
    var name: String? = null
    var description: String? = null
    var descriptionHtml: String? = null
    var currencyCode: String? = null
    var priceInCents: Long? = null
    var startTimeInMinutes: Long? = null
    var durationInMinutes: Long? = null
    var vehicleType: String? = null
    var transportationIdentifier: String? = null
    var segmentIdentifier: String? = null
    var bookingProviderName: String? = null
    var bookingProviderUrl: String? = null
    var bookingProviderPhone: String? = null
    var segmentProviderName: String? = null
    var segmentProviderUrl: String? = null
    var segmentProviderPhone: String? = null
    var startGate: String? = null
    var startTerminal: String? = null
    var endGate: String? = null
    var endTerminal: String? = null
    var tripEventTripIdeas: RealmList<TripEventTripIdea>? = null
    var images: RealmList<TripEventImage>? = null
    var ordinal: Double? = null
    var startTimeZoneId: String? = null
    var endTimeZoneId: String? = null
    var tripUserIds: RealmLongArray? = null
    var createdByTripUserId: Long? = null
    var isTransportationArrival: Boolean? = null
    var isActive: Boolean? = null
    var startTimeZoneIdHint: String? = null
    @PrimaryKey
    override var _realmId: Long? = null
    var flightUpdateInfo: String? = null
    var flightUpdateIsSynced: Boolean = false

    companion object {
        const val modelName = "TripEvent"
    }
}

/**
 * Types that fall in none of the groups give false: WALK, CAMP, INFO, CITY_GUIDE and unmatched
 * values. EVENT, and a raw UNKNOWN read as EVENT, give true.
 */
fun TripEvent.hasEventType(): Boolean {
    return isGroundTransportation() || isFlight() || isLodging() || isCruise() || isFood() || isActivity()
}

fun TripEvent.isFlight(): Boolean = getEventType(this) == EventType.FLIGHT

/**
 * Flights and cruises are transportation but not ground transportation.
 */
fun TripEvent.isGroundTransportation(): Boolean {
    return GroundTransportationArray.contains(getEventType(this))
}

/**
 * CAR_RENTAL is ground transportation but not in this group, so car rentals return false here.
 */
fun TripEvent.isTransportation(): Boolean {
    return TransportationArray.contains(getEventType(this))
}

fun TripEvent.isTrain(): Boolean = getEventType(this) == EventType.TRAIN

fun TripEvent.isCarRental(): Boolean = getEventType(this) == EventType.CAR_RENTAL

fun TripEvent.hasTransportationType(): Boolean {
    return isTrain() || isCarRental()
}

fun TripEvent.isLodging(): Boolean = LodgingArray.contains(getEventType(this))

fun TripEvent.isCruise(): Boolean = getEventType(this) == EventType.CRUISE

fun TripEvent.isFood(): Boolean = getEventType(this) == EventType.FOOD

fun TripEvent.isActivity(): Boolean = getEventType(this) == EventType.EVENT

fun getEventType(tripEvent: TripEvent): EventType = getEventType(tripEvent.eventType)

// A raw UNKNOWN value maps to EVENT; values matching no type map to UNKNOWN.
fun getEventType(eventType: Int): EventType {
    return when (eventType) {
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
        EventType.EVENT.value, EventType.UNKNOWN.value -> EventType.EVENT
        else -> EventType.UNKNOWN
    }
}

fun TripEvent.hasTaggedPrivateEvents(): Boolean {
    // The elvis operator binds tighter than &&, so a tagged event with no day or trip is treated
    // as private; an untagged event always gives false.
    return hasTags() && tripDay?.trip?.eventsArePrivate() ?: true
}

/**
 * Every type other than FLIGHT, including food and activities, gets the lodging wording.
 */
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

/**
 * Checks run in order, so a train departs rather than picks up. A car rental is not in
 * TransportationArray and reaches "Pick up at".
 */
fun TripEvent.startTimeLabel(): String {
    return when {
        isTransportation() -> "Departs at"
        isLodging() -> "Check in at"
        isCarRental() -> "Pick up at"
        else -> "Starts at"
    }
}

fun TripEvent.departureLabel(): String {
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
    // Null counts as a departure, so only an explicit true marks an arrival.
    return isTransportationArrival != true
}

fun TripEvent.hasTags(): Boolean {
    // A null id array counts as zero tags.
    return (tripUserIds?.toList()?.size ?: 0) > 0
}

/**
 * Child records are deleted first, because a deleted Realm object can no longer be read for its
 * links.
 */
fun TripEvent.delete() {
    tripEventTripIdeas?.deleteAllFromRealm()
    tripUserIds?.deleteFromRealm()
    deleteFromRealm()
}

/**
 * Copies every scalar field except _realmId and the tripDay link. The list fields are reconciled
 * below.
 */
fun TripEvent.mergeWithNetwork(networkTripEvent: TripEvent, realm: Realm) {
    id = networkTripEvent.id
    tripDayId = networkTripEvent.tripDayId
    createdByTripUserId = networkTripEvent.createdByTripUserId
    bookingProviderName = networkTripEvent.bookingProviderName
    bookingProviderPhone = networkTripEvent.bookingProviderPhone
    bookingProviderUrl = networkTripEvent.bookingProviderUrl
    segmentProviderName = networkTripEvent.segmentProviderName
    segmentProviderPhone = networkTripEvent.segmentProviderPhone
    segmentProviderUrl = networkTripEvent.segmentProviderUrl
    bookingIdentifier = networkTripEvent.bookingIdentifier
    segmentIdentifier = networkTripEvent.segmentIdentifier
    ordinal = networkTripEvent.ordinal
    name = networkTripEvent.name
    description = networkTripEvent.description
    descriptionHtml = networkTripEvent.descriptionHtml
    startTimeZoneId = networkTripEvent.startTimeZoneId
    startTimeInMinutes = networkTripEvent.startTimeInMinutes
    startTimeZoneIdHint = networkTripEvent.startTimeZoneIdHint
    durationInMinutes = networkTripEvent.durationInMinutes
    endTimeZoneId = networkTripEvent.endTimeZoneId
    startTerminal = networkTripEvent.startTerminal
    startGate = networkTripEvent.startGate
    endTerminal = networkTripEvent.endTerminal
    endGate = networkTripEvent.endGate
    priceInCents = networkTripEvent.priceInCents
    currencyCode = networkTripEvent.currencyCode
    vehicleType = networkTripEvent.vehicleType
    transportationIdentifier = networkTripEvent.transportationIdentifier
    eventType = networkTripEvent.eventType
    createdOn = networkTripEvent.createdOn
    isActive = networkTripEvent.isActive
    isTransportationArrival = networkTripEvent.isTransportationArrival
    flightUpdateInfo = networkTripEvent.flightUpdateInfo
    flightUpdateIsSynced = networkTripEvent.flightUpdateIsSynced
    reservationDescription = networkTripEvent.reservationDescription

    // The old managed id array is deleted whether or not the network sends one. It is replaced by
    // a managed copy only when the network value is non-null.
    tripUserIds?.deleteFromRealm()
    networkTripEvent.tripUserIds?.let {
        val list: RealmLongArray = realm.copyToRealm(it)
        tripUserIds = list
    }

    // Local and network images are paired when both have the same non-null imageUrl. The lambdas
    // supply how to merge a pair and how to delete an image.
    updateOrCreateMany(
        networkTripEvent.images,
        images,
        TripEventImage::class,
        { dbImage, networkImage ->
            dbImage.mergeWithNetwork(networkImage, realm)
        },
        { networkImage, dbImage ->
            networkImage.imageUrl != null && networkImage.imageUrl == dbImage.imageUrl
        },
        { it.delete() },
        realm
    )

    val networkTripEventTripIdeasLink = unwrap(networkTripEvent.tripEventTripIdeas)

    // A null idea list from the network means every local idea link is removed and the merge stops
    // early.
    if (networkTripEventTripIdeasLink.unwrapped == null) {
        tripEventTripIdeas?.let { tripEventTripIdeas ->
            tripEventTripIdeas.toList().forEach {
                tripEventTripIdeas?.remove(it)
                it.deleteFromRealm()
            }
        }
        return
    }

    val networkTripEventTripIdeas = (networkTripEventTripIdeasLink.unwrapped as RealmList<TripEventTripIdea>)
    // Removes local links whose id is missing from the network list. Every idea on both sides must
    // have a non-null id, or !! throws.
    tripEventTripIdeas?.let { tripEventTripIdeas ->
        tripEventTripIdeas.toList().forEach { tripEventTripIdea ->
            if (!networkTripEventTripIdeas.any { tripEventTripIdea.id!! == it.id!! }) {
                tripEventTripIdeas?.remove(tripEventTripIdea)
                tripEventTripIdea.deleteFromRealm()
            }
        }
    }

    // Each network idea either updates the local link with the same id or becomes a new managed
    // link. Example: local ids {1,2} and network ids {2,3} delete 1, merge 2 and create 3.
    networkTripEventTripIdeas.forEach {
        val eventTripIdea = tripEventTripIdeas?.firstOrNull { tripEventTripIdea -> tripEventTripIdea.id!! == it.id!! }
        if (eventTripIdea != null) {
            eventTripIdea.mergeWithNetwork(it, realm)
        } else {
            val newEventTripIdea = realm.createObjectWithPrimaryKey(TripEventTripIdea::class)
            newEventTripIdea.mergeWithNetwork(it, realm)
            // Sets the back-link to this event before the new link is added to the list.
            newEventTripIdea.tripEvent = this
            tripEventTripIdeas?.add(newEventTripIdea)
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
 * Excludes CAR_RENTAL but includes FLIGHT and CRUISE, unlike GroundTransportationArray.
 */
private val TransportationArray: Array<EventType> = arrayOf(
    EventType.TRAIN,
    EventType.FLIGHT,
    EventType.AUTOMOBILE,
    EventType.OTHER_TRANSPORTATION,
    EventType.CRUISE
)

/**
 * CAMP is not lodging here, so it gets the default labels.
 */
private val LodgingArray: Array<EventType> = arrayOf(
    EventType.HOTEL,
    EventType.VACATION_RENTAL
)
// endregion
