/*
 * Extensions for TripDay that answer tag and privacy checks, build a display title, copy network
 * data into a stored day, and delete a day together with its owned arrays.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.Realm

import java.text.DateFormat

/**
 * Elvis binds tighter than &&, so this reads hasTags() && (trip?.eventsArePrivate() ?: true); a
 * tagged day with no linked trip counts as private.
 */
fun TripDay.hasTaggedPrivateEvents(): Boolean =
    hasTags() && trip?.eventsArePrivate() ?: true

/**
 * Falls back from title to the formatted date, then to a one-based label, so index 0 with no title
 * or date gives "Day 1".
 */
fun TripDay.formattedDayTitle(index: Int, dateFormatter: DateFormat) =
    title ?: if (date != null) dateFormatter.format(date!!) else "Day ${index + 1}"

/**
 * Needs an open write transaction on realm, since it deletes and copies managed array objects.
 */
fun TripDay.mergeWithNetwork(networkTripDay: TripDay, realm: Realm) {
    id = networkTripDay.id
    tripId = networkTripDay.tripId
    title = networkTripDay.title
    date = networkTripDay.date
    ordinal = networkTripDay.ordinal
    timeZoneId = networkTripDay.timeZoneId
    isActive = networkTripDay.isActive
    createdOn = networkTripDay.createdOn
    type = networkTripDay.type

    // The old array object is deleted, not reused, and a fresh managed copy is made only when the
    // network day supplies one.
    tripUserIds?.deleteFromRealm()
    if (networkTripDay.tripUserIds != null) {
        tripUserIds = realm.copyToRealm<RealmLongArray>(networkTripDay.tripUserIds)
    }

    tripEventIds?.deleteFromRealm()
    if (networkTripDay.tripEventIds != null) {
        tripEventIds = realm.copyToRealm<RealmLongArray>(networkTripDay.tripEventIds)
    }

    tripEventTypeIds?.deleteFromRealm()
    if (networkTripDay.tripEventTypeIds != null) {
        tripEventTypeIds = realm.copyToRealm<RealmIntArray>(networkTripDay.tripEventTypeIds)
    }
}

/**
 * Elvis binds tighter than >, so a null array or null list counts as size 0 and gives false.
 */
fun TripDay.hasTags(): Boolean = tripUserIds?.toList()?.size ?: 0 > 0

/**
 * The event list and the three id arrays are deleted before the day, while the day's references to
 * them can still be read.
 */
fun TripDay.delete() {
    tripEvents?.deleteAllFromRealm()
    tripEventIds?.deleteFromRealm()
    tripEventTypeIds?.deleteFromRealm()
    tripUserIds?.deleteFromRealm()
    deleteFromRealm()
}
