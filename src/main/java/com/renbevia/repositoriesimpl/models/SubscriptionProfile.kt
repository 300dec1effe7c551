/*
 * Stores a user's subscription state as a Realm object keyed locally by _realmId. It comes with a
 * delete helper and a merge that copies server values onto the stored record. The status is kept
 * as a raw Int, and the display getter derives the enum from that Int.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

/**
 * Contains information about a user's subscription status
 */
open class SubscriptionProfile: RealmObject(), PrimaryKeyModel {
    @PrimaryKey
    override var _realmId: Long? = null
    var id: Long? = null
    var subscriptionId: String? = null
    var subscriptionPeriodEnd: Date? = null
    private var subscriptionStatusDisplay: SubscriptionStatus? = null
    var subscriptionStatus: Int? = null
    var subscriptionType: String? = null
    var cancellationPending: Boolean? = null
    var planName: String? = null
    var hasNativeApps: Boolean? = null
    var hasSelectedPlan: Boolean? = null

    fun getSubscriptionStatusDisplay(): SubscriptionStatus? {
        // Derived on each call from subscriptionStatus: null stays null, 2 gives ACTIVE, and a
        // code with no matching constant, such as 9, also gives null.
        return this.subscriptionStatus?.let {
            SubscriptionStatus.fromRaw(it)
        }
    }

    fun setSubscriptionStatusDisplay(value: SubscriptionStatus?) {
        subscriptionStatusDisplay = value
    }

    var user: User? = null

    companion object {
        const val modelName = "SubscriptionProfile"
    }
}

/**
 * Removes only this record and leaves the linked user in place; like any change to a managed Realm
 * object, it must run inside a write transaction.
 */
fun SubscriptionProfile.delete() {
    deleteFromRealm()
}

/**
 * Overwrites each server field, nulls included, but leaves _realmId and user untouched, so the
 * local key and the user link survive the merge.
 */
fun SubscriptionProfile.mergeWithNetwork(networkSubscriptionProfile: SubscriptionProfile, realm: Realm) {
    id = networkSubscriptionProfile.id
    subscriptionId = networkSubscriptionProfile.subscriptionId
    subscriptionPeriodEnd = networkSubscriptionProfile.subscriptionPeriodEnd
    subscriptionType = networkSubscriptionProfile.subscriptionType
    planName = networkSubscriptionProfile.planName
    cancellationPending = networkSubscriptionProfile.cancellationPending
    subscriptionStatus = networkSubscriptionProfile.subscriptionStatus
    hasNativeApps = networkSubscriptionProfile.hasNativeApps
    hasSelectedPlan = networkSubscriptionProfile.hasSelectedPlan
}
