package com.renbevia.repositoriesimpl.models

import com.renbevia.repositoriesimpl.extensions.findById
import io.realm.Realm
import io.realm.RealmObject

/**
 * Stored session; authenticatedWithInviteCodeOnly starts true until set otherwise.
 */
open class Authentication : RealmObject(), BaseModel
{
    companion object {
        const val modelName = "Authentication"

        /**
         * Stores [tripId] as the trip the user last viewed; a user not stored is left alone. Must
         * run inside a write transaction.
         */
        fun setRecentlyUsedTrip(realm: Realm, userId: Long, tripId: Long?) {
            realm.findById(User::class, userId)?.recentlyViewedTripId = tripId
        }
    }

    var authenticatedWithInviteCodeOnly: Boolean = true
    var token: String? = null
    var userId: Long? = null
}
