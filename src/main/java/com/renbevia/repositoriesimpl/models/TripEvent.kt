package com.renbevia.repositoriesimpl.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import java.util.Date

open class TripEvent : RealmObject(), PrimaryKeyModel {
    var id: Long? = null
    var tripDay: TripDay? = null
    /**
     * Indexed so queries filtering events by day id avoid a full scan.
     */
    @Index var tripDayId: Long? = null
    var createdOn: Date? = null
    /**
     * Stores the EventType value as an Int and defaults to UNKNOWN until set.
     */
    var eventType: Int = EventType.UNKNOWN.value
    var reservationDescription: String? = null
    var bookingIdentifier: String? = null
    var name: String? = null
    var description: String? = null
    var descriptionHtml: String? = null
    var currencyCode: String? = null
    /**
     * Amount in minor units, e.g. 1999 means 19.99 in currencyCode.
     */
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
    /**
     * Double ordinal allows a value between two neighbours, such as 1.5 between 1.0 and 2.0.
     */
    var ordinal: Double? = null
    var startTimeZoneId: String? = null
    var endTimeZoneId: String? = null
    var tripUserIds: RealmLongArray? = null
    var createdByTripUserId: Long? = null
    var isTransportationArrival: Boolean? = null
    var isActive: Boolean? = null
    var startTimeZoneIdHint: String? = null
    /**
     * Realm primary key, set through PrimaryKeyModel; distinct from the nullable id field.
     */
    @PrimaryKey
    override var _realmId: Long? = null
    var flightUpdateInfo: String? = null
    /**
     * Non-null and false by default until flightUpdateInfo has been synced.
     */
    var flightUpdateIsSynced: Boolean = false

    companion object {
        /**
         * Realm schema name for this class.
         */
        const val modelName = "TripEvent"
    }
}
