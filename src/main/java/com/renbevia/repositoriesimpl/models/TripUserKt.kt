/*
 * Extension helpers for removing a TripUser and refreshing it from a server copy. When they act on
 * a managed object, both mutate Realm data, so they must run inside a write transaction.
 */
@file:JvmName("TripUserKt")

package com.renbevia.repositoriesimpl.models

import io.realm.Realm

fun TripUser.delete() {
    // Comments are deleted first, because the list cannot be reached once its owner is gone.
    comments?.deleteAllFromRealm()
    deleteFromRealm()
}

/**
 * Copies every scalar field, including nulls, which clear local values. It leaves _realmId and
 * comments unchanged.
 */
fun TripUser.mergeWithNetwork(networkTripUser: TripUser, realm: Realm) {
    this.id = networkTripUser.id
    this.confirmed = networkTripUser.confirmed
    this.hasPayPalPaymentInstrument = networkTripUser.hasPayPalPaymentInstrument
    this.invitedOn = networkTripUser.invitedOn
    this.inviteRole = networkTripUser.inviteRole
    this.inviteStatus = networkTripUser.inviteStatus
    this.isDeclined = networkTripUser.isDeclined
    this.isUndecided = networkTripUser.isUndecided
    this.responded = networkTripUser.responded
    this.tripId = networkTripUser.tripId
    this.userId = networkTripUser.userId
    this.userIdRef = networkTripUser.userIdRef
    this.lastSeenCommentId = networkTripUser.lastSeenCommentId
    this.areNotificationsDisabled = networkTripUser.areNotificationsDisabled
}
