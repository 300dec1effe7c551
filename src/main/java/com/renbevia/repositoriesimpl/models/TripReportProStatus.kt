package com.renbevia.repositoriesimpl.models

import io.realm.O_2
import io.realm.f0_2

open class TripReportProStatus(
    override var _realmId: Long? = null,
    var id: Long? = null,
    var name: String? = null,
    var ordinal: Double? = null,
    var isActive: Boolean? = null
) : f0_2(), PrimaryKeyModel {
    /**
     * Overwrites every field except _realmId with the network values, nulls included; realm is not
     * used.
     */
    internal fun mergeWithNetwork(networkProStatus: TripReportProStatus, realm: O_2) {
        id = networkProStatus.id
        name = networkProStatus.name
        ordinal = networkProStatus.ordinal
        isActive = networkProStatus.isActive
    }

    companion object {
        const val modelName = "TripReportProStatus"
    }
}
