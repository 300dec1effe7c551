/*
 * Realm-stored status entry with a name, an ordinal and an active flag. mergeWithNetwork
 * overwrites id, name, ordinal and isActive from a network copy and leaves the primary key
 * _realmId unchanged.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.Realm
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TripReportProStatus(
    @PrimaryKey
    override var _realmId: Long? = null,
    var id: Long? = null,
    var name: String? = null,
    var ordinal: Double? = null,
    var isActive: Boolean? = null
) : RealmObject(), PrimaryKeyModel {
    /**
     * When this object is managed by Realm, this must run inside a write transaction.
     */
    internal fun mergeWithNetwork(networkProStatus: TripReportProStatus, realm: Realm) {
        id = networkProStatus.id
        name = networkProStatus.name
        ordinal = networkProStatus.ordinal
        isActive = networkProStatus.isActive
    }

    companion object {
        const val modelName = "TripReportProStatus"
    }
}
