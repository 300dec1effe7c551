/*
 * Extension helpers that delete a stored User or overwrite it with a server copy. mergeWithNetwork
 * copies scalar fields directly, then settles the two linked objects through updateOrCreateOne,
 * handing it merge and delete lambdas bound to the same realm. Both functions change managed Realm
 * objects, so callers must run them inside a write transaction.
 */
@file:JvmName("UserKt")

package com.renbevia.repositoriesimpl.models

import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateOne
import io.realm.Realm

fun User.delete() {
    // Realm does not cascade deletes to linked objects, so the subscription profile is removed
    // before the user.
    subscriptionProfile?.delete()
    deleteFromRealm()
}

/**
 * _realmId, recentlyViewedTripId and trips are not touched, so those locally held values survive a
 * merge.
 */
fun User.mergeWithNetwork(networkUser: User, realm: Realm) {
    run {
        id = networkUser.id
        teamId = networkUser.teamId
        fullName = networkUser.fullName
        imageUrl = networkUser.imageUrl
        disableActivityEmails = networkUser.disableActivityEmails
        hasLead = networkUser.hasLead
        hasMentioned = networkUser.hasMentioned
        isEmailConfirmed = networkUser.isEmailConfirmed
        isGuest = networkUser.isGuest
        isRegistered = networkUser.isRegistered
        username = networkUser.username
        defaultInPaymentInstrumentId = networkUser.defaultInPaymentInstrumentId
        defaultOutPaymentInstrumentId = networkUser.defaultOutPaymentInstrumentId
        defaultSecondaryOutPaymentInstrumentId = networkUser.defaultSecondaryOutPaymentInstrumentId
        sentCheckingInEmailOn = networkUser.sentCheckingInEmailOn
        stripeVerificationNeeded = networkUser.stripeVerificationNeeded
        isSysAdmin = networkUser.isSysAdmin
        hasPassword = networkUser.hasPassword
        iconColor = networkUser.iconColor
        iconInitials = networkUser.iconInitials
        intercomIdentityVerificationHash = networkUser.intercomIdentityVerificationHash
        timezoneId = networkUser.timezoneId
        // The server and stored profiles go in with merge and delete lambdas, and the returned
        // object replaces the link.
        subscriptionProfile = updateOrCreateOne(
            networkUser.subscriptionProfile,
            subscriptionProfile,
            SubscriptionProfile::class,
            { db: SubscriptionProfile, net: SubscriptionProfile ->
                db.mergeWithNetwork(net, realm)
            },
            { it: SubscriptionProfile -> it.delete() },
            realm,
            false
        )
        // Permissions are settled the same way, merging through UserPermissions.mergeWithNetwork.
        permissions = updateOrCreateOne(
            networkUser.permissions,
            permissions,
            UserPermissions::class,
            { db: UserPermissions, net: UserPermissions ->
                db.mergeWithNetwork(net, realm)
            },
            { it: UserPermissions -> it.delete() },
            realm,
            false
        )
    }
}
