/*
 * Defines a Realm-stored workspace record for a trip, carrying its name, team, creator, status,
 * activity flags, date range and image. Like TripUser, it is keyed by a local _realmId separate
 * from the server id. A network copy is parsed with Gson and then folded into the stored object
 * field by field.
 */
package com.renbevia.repositoriesimpl.models

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass

import java.util.Date

// a TripWorkspace holds supplemental information about a trip, like its status / label
@RealmClass(name = TripWorkspace.modelName)
open class TripWorkspace : RealmObject(), PrimaryKeyModel {

    /**
     * Local key that the merge does not touch.
     */
    @PrimaryKey
    override var _realmId: Long? = null

    var createdByUserId: Long? = null
    var dateDisplay: String? = null
    var id: Long? = null
    var imageUrl: String? = null
    var isActive: Boolean? = null
    var isArchived: Boolean? = null
    var maxEndDate: Date? = null
    var minStartDate: Date? = null
    var name: String? = null

    /**
     * Gson reads the JSON key tripProStatusId into this property.
     */
    @SerializedName("tripProStatusId")
    var statusId: Long? = null
    var teamId: Long? = null
    var updatedOn: Date? = null

    companion object {
        const val modelName = "TripWorkspace"
    }

}
