/*
 * Persists a team and its linked users in Realm, with helpers to delete it and merge server
 * values.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * A model representing a Team
 */
open class Team: RealmObject(), PrimaryKeyModel {
    @PrimaryKey
    override var _realmId: Long? = null
    var id: Long? = null
    var users: RealmList<User>? = null

    companion object {
        const val modelName = "Team"
    }
}

fun Team.delete() {
    // Deletes the linked User records themselves, not just the links, before deleting the team.
    users?.deleteAllFromRealm()
    deleteFromRealm()
}

fun Team.mergeWithNetwork(networkTeam: Team, realm: Realm) {
    id = networkTeam.id
}
