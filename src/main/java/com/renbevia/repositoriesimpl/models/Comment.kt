/*
 * Realm-stored comment keyed by a local _realmId separate from id. It links to its author's
 * TripUser and to an optional TripEvent and TripIdea, and holds its mentions.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

import java.util.Date

open class Comment : RealmObject(), PrimaryKeyModel, BaseModel {
    companion object {
        const val modelName = "Comment"
    }

    @PrimaryKey
    override var _realmId: Long? = null
    var id: Long? = null
    var text: String? = null
    var parentItemId: Long? = null
    var parentItemType: String? = null
    var createdOn: Date? = null
    var updatedOn: Date? = null
    /**
     * These flags are nullable Booleans, so null means unset rather than false.
     */
    var isRead: Boolean? = null
    var isActive: Boolean? = null
    var ordinal: Long? = null
    var createdByTripUserId: Long? = null
    var tripUser: TripUser? = null
    var tripEvent: TripEvent? = null
    var tripIdea: TripIdea? = null
    var mentions: RealmList<Mention>? = null
}
