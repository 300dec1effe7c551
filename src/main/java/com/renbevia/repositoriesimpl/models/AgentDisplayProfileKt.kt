/*
 * Helpers for a stored agent profile: removing it from Realm and refreshing its fields from a
 * profile loaded from the network.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.Realm

/**
 * For a managed object, this must run inside a write transaction.
 */
fun AgentDisplayProfile.delete() =
        deleteFromRealm()

/**
 * Copies every field except _realmId and trip, so the stored key and trip link are kept. If this
 * profile is managed, call it inside a write transaction.
 */
fun AgentDisplayProfile.mergeWithNetwork(networkAgentDisplayProfile: AgentDisplayProfile, realm: Realm) {
    this.id = networkAgentDisplayProfile.id
    this.title = networkAgentDisplayProfile.title
    this.phone = networkAgentDisplayProfile.phone
    this.url = networkAgentDisplayProfile.url
    this.companyLogo = networkAgentDisplayProfile.companyLogo
    this.companyName = networkAgentDisplayProfile.companyName
    this.displayEmail = networkAgentDisplayProfile.displayEmail
    this.photoUrl = networkAgentDisplayProfile.photoUrl
}
