/*
 * Helpers for TripReport: resolving a usable image URL, refreshing a stored report from a network
 * copy, and deleting a report together with its linked data. mergeWithNetwork and delete change
 * Realm objects, so they must run inside a write transaction.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.Realm

/**
 * A null or blank URL gives the default image. "/img/a.png" becomes the host plus that path.
 * Anything starting with "http", which includes "https", is returned unchanged.
 */
val TripReport.imageUrlOrDefault: String
    get() {
        val url = this.imageUrl
        return if (url.isNullOrBlank()) {
            "https://tripapp.example/Content/app/images/Trip-image.jpg"
        }
        // Relative paths are resolved against the web host.
        else if (!url.startsWith("http")) {
            "https://tripapp.example$url"
        } else {
            url
        }
    }

/**
 * Overwrites every scalar field except _realmId. It leaves user and trip untouched and replaces
 * userIds rather than copying it.
 */
fun TripReport.mergeWithNetwork(networkTripReport: TripReport, realm: Realm) {
    id = networkTripReport.id
    verificationKey = networkTripReport.verificationKey
    name = networkTripReport.name
    locationDisplay = networkTripReport.locationDisplay
    estimatedCost = networkTripReport.estimatedCost
    isCostPerPerson = networkTripReport.isCostPerPerson
    imageUrl = networkTripReport.imageUrl
    lastEventAt = networkTripReport.lastEventAt
    eventCount = networkTripReport.eventCount
    isArchived = networkTripReport.isArchived
    isCanceled = networkTripReport.isCanceled
    isItineraryLocked = networkTripReport.isItineraryLocked
    isOrganizer = networkTripReport.isOrganizer
    dateStart = networkTripReport.dateStart
    dateEnd = networkTripReport.dateEnd
    hasUnseenEvents = networkTripReport.hasUnseenEvents
    currentTripUserId = networkTripReport.currentTripUserId
    hostId = networkTripReport.hostId
    currentTripUserIsCollaborator = networkTripReport.currentTripUserIsCollaborator
    currentTripUserIsTravelAdvisor = networkTripReport.currentTripUserIsTravelAdvisor
    shareableTripUrl = networkTripReport.shareableTripUrl
    dateDisplay = networkTripReport.dateDisplay
    isProposal = networkTripReport.isProposal
    isApproved = networkTripReport.isApproved
    statusId = networkTripReport.statusId
    publishingStatus = networkTripReport.publishingStatus

    // Replace the stored user id list with a managed copy of the network one.
    this.userIds?.deleteFromRealm()

    if (networkTripReport.userIds != null) {
        this.userIds = realm.copyToRealm(networkTripReport.userIds)
    }
}

/**
 * The linked trip and id list are removed before the report, because a deleted Realm object's
 * links can no longer be read. The linked user is kept.
 */
fun TripReport.delete() {
    this.trip?.delete()
    userIds?.deleteFromRealm()
    deleteFromRealm()
}
