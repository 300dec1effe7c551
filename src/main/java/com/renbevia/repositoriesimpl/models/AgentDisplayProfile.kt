/*
 * Realm-stored agent contact and company details linked to a Trip, with every field nullable.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AgentDisplayProfile : RealmObject(), PrimaryKeyModel {
    companion object {
        const val modelName = "AgentDisplayProfile"
    }

    @PrimaryKey
    override var _realmId: Long? = null
    var id: Long? = null
    var title: String? = null
    var phone: String? = null
    var url: String? = null
    var companyLogo: String? = null
    var companyName: String? = null
    var displayEmail: String? = null
    var photoUrl: String? = null
    var trip: Trip? = null
}
