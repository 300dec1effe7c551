/*
 * Realm model for one day of a trip. It links back to its trip through both the tripId number and
 * the trip object. It keeps the ids of its events, users and event types in array holder objects,
 * which the extensions in TripDayKt replace on merge and delete along with the day.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class TripDay : RealmObject(), PrimaryKeyModel {

    companion object {
        const val modelName = "TripDay"
    }

    @ServerProperty
    @PrimaryKey
    open override var _realmId: Long? = null

    /**
     * System Attributes
     */
    @ServerProperty(ServerPropertyName.Id)
    open var id: Long? = null
    @ServerProperty
    open var isActive: Boolean? = null
    @ServerProperty
    open var createdOn: Date? = null

    /**
     * Display Features
     */
    @ServerProperty
    open var title: String? = null
    @ServerProperty
    open var date: Date? = null
    @ServerProperty
    open var ordinal: Double? = null
    @ServerProperty
    open var timeZoneId: String? = null

    /**
     * Trip Association
     */
    @ServerProperty(ServerPropertyName.TripId)
    open var tripId: Long? = null
    /**
     * Object link that TripDay.hasTaggedPrivateEvents follows; mergeWithNetwork sets only tripId,
     * never this link.
     */
    open var trip: Trip? = null
    @ServerProperty
    open var tripEventIds: RealmLongArray? = null
    /**
     * A non-empty array here is what makes the day count as tagged in hasTags.
     */
    @ServerProperty
    open var tripUserIds: RealmLongArray? = null
    open var tripEvents: RealmList<TripEvent>? = null
    @ServerProperty
    open var tripEventTypeIds: RealmIntArray? = null

    /**
     * Plain Int copied as-is on merge; defaults to 0.
     */
    @ServerProperty
    open var type: Int = 0
}
