/*
 * Defines a Realm-stored record tying one user to one trip, with invite, response and notification
 * state plus an owned list of comments. Its primary key is the local _realmId rather than the
 * server id. Every field is nullable, so a partially filled object can still be saved, and the
 * merge helpers copy values across field by field.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.Index
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.Date

// associates a user to a trip
@RealmClass(name = TripUser.modelName)
open class TripUser : RealmObject(), PrimaryKeyModel {

    /**
     * Local primary key. mergeWithNetwork never overwrites it, so the stored row keeps its
     * identity across syncs.
     */
    @PrimaryKey
    override var _realmId: Long? = null

    var areNotificationsDisabled: Boolean? = null
    /**
     * These comments belong to this record: delete() removes them together with it.
     */
    var comments: RealmList<Comment>? = null

    var confirmed: Boolean? = null

    // does the TripUser have a PayPal payment instrument?
    var hasPayPalPaymentInstrument: Boolean? = null

    var id: Long? = null

    var inviteRole: Short? = null

    var inviteStatus: Short? = null
    var invitedOn: Date? = null
    var isDeclined: Boolean? = null
    var isUndecided: Boolean? = null
    var lastSeenCommentId: Long? = null
    var responded: Boolean? = null

    var tripId: Long? = null

    /**
     * Indexed so that queries filtering trip users by userId avoid a full scan.
     */
    @Index
    var userId: Long? = null
    var userIdRef: Long? = null

    companion object {
        /**
         * Fixes the stored Realm class name independently of the Kotlin class name.
         */
        const val modelName = "TripUser"
    }
}
