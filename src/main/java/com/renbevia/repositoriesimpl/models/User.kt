/*
 * Realm-stored user record keyed by _realmId, holding nullable profile flags, default payment
 * instrument ids and links to a SubscriptionProfile, UserPermissions and a list of TripReport
 * objects. The class is open because Realm subclasses model classes, and every field starts null
 * so an empty instance can be built.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.util.Date

open class User : RealmObject(), PrimaryKeyModel {
    /**
     * The local Realm key is kept apart from id, the server id that mergeWithNetwork overwrites.
     */
    @PrimaryKey
    override var _realmId: Long? = null

    var recentlyViewedTripId: Long? = null
    var defaultInPaymentInstrumentId: Long? = null
    var defaultOutPaymentInstrumentId: Long? = null
    var defaultSecondaryOutPaymentInstrumentId: Long? = null
    var disableActivityEmails: Boolean? = null
    var id: Long? = null
    var fullName: String? = null
    var imageUrl: String? = null
    var isEmailConfirmed: Boolean? = null
    var isGuest: Boolean? = null
    var isRegistered: Boolean? = null
    var hasLead: Boolean? = null
    var hasMentioned: Boolean? = null
    var teamId: Long? = null
    var username: String? = null
    var sentCheckingInEmailOn: Date? = null
    var stripeVerificationNeeded: String? = null
    var subscriptionProfile: SubscriptionProfile? = null
    var permissions: UserPermissions? = null
    var iconColor: String? = null
    var iconInitials: String? = null
    var isSysAdmin: Boolean? = null
    var hasPassword: Boolean? = null
    var intercomIdentityVerificationHash: String? = null
    var timezoneId: String? = null
    var trips: RealmList<TripReport>? = null

    companion object {
        /**
         * Model name as a string constant for callers.
         */
        const val modelName = "User"
    }
}
