/*
 * Realm record for a user's permissions, keyed by _realmId, with one flag and a back-link to its
 * User.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class UserPermissions : RealmObject(), PrimaryKeyModel {
    @PrimaryKey
    override var _realmId: Long? = null

    var id: Long? = null
    var canJoinTeamTrips: Boolean? = null
    var user: User? = null

    companion object {
        const val modelName = "UserPermissions"
    }
}
