/*
 * Refreshes a stored TripWorkspace from a server copy. Apart from imageUrl, each field is copied
 * as-is, so a null coming from the server clears the local value.
 */
@file:JvmName("TripWorkspaceKt")

package com.renbevia.repositoriesimpl.models

import io.realm.Realm

/**
 * Leaves _realmId untouched, so the stored row keeps its identity.
 */
fun TripWorkspace.mergeWithNetwork(networkTripWorkspace: TripWorkspace, realm: Realm) {
    this.id = networkTripWorkspace.id
    this.name = networkTripWorkspace.name
    this.teamId = networkTripWorkspace.teamId
    this.createdByUserId = networkTripWorkspace.createdByUserId
    this.statusId = networkTripWorkspace.statusId
    this.isActive = networkTripWorkspace.isActive
    this.isArchived = networkTripWorkspace.isArchived
    this.updatedOn = networkTripWorkspace.updatedOn
    this.minStartDate = networkTripWorkspace.minStartDate
    this.maxEndDate = networkTripWorkspace.maxEndDate
    this.dateDisplay = networkTripWorkspace.dateDisplay

    // An empty URL is stored as null. For example, "" becomes null, so the stored imageUrl is
    // always either null or non-empty.
    if (networkTripWorkspace.imageUrl.isNullOrEmpty()) {
        this.imageUrl = null
    } else {
        this.imageUrl = networkTripWorkspace.imageUrl
    }

}
