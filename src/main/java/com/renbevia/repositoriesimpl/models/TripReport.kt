/*
 * Declares a Realm-stored trip report in which every field is nullable or defaulted, so it can be
 * built with no arguments and filled by Gson from JSON. _realmId is the primary key required by
 * PrimaryKeyModel. The user, trip and userIds fields link to other Realm objects.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date
import com.google.gson.annotations.SerializedName

open class TripReport(
    @PrimaryKey
    override var _realmId: Long? = null,
    @SerializedName("tripProStatusId") var statusId: Long? = null,
    var id: Long? = null,
    var verificationKey: Long? = null,
    var name: String? = null,
    var locationDisplay: String? = null,
    var estimatedCost: String? = null,
    var isCostPerPerson: Boolean? = null,
    var imageUrl: String? = null,
    var lastEventAt: Date? = null,
    var eventCount: Long? = null,
    var isArchived: Boolean? = null,
    var isCanceled: Boolean? = null,
    var isItineraryLocked: Boolean? = null,
    var isOrganizer: Boolean? = null,
    var publishingStatus: Int? = null,
    var dateStart: Date? = null,
    var dateEnd: Date? = null,
    var hasUnseenEvents: Boolean = false,
    var currentTripUserId: Long? = null,
    var hostId: Long? = null,
    var currentTripUserIsCollaborator: Boolean = false,
    var currentTripUserIsTravelAdvisor: Boolean = false,
    var shareableTripUrl: String? = null,
    var dateDisplay: String? = null,
    var isProposal: Boolean = false,
    var isApproved: Boolean = false,
    var tripKey: String? = null,
    var user: User? = null,
    var trip: Trip? = null,
    var userIds: RealmLongArray? = null
) : RealmObject(), PrimaryKeyModel {
    companion object {
        const val modelName = "TripReport"
    }
}
