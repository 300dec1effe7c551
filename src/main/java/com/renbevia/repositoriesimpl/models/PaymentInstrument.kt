/*
 * Realm object for a user's payment instrument, keyed by the local _realmId rather than by the
 * network id.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class PaymentInstrument: RealmObject(), PrimaryKeyModel {
    companion object {
        const val modelName = "PaymentInstrument"
    }

    var id: Long? = null
    var userId: Long? = null
    var paymentInstrumentType: String? = null
    var accountPreview: String? = null
    var bankName: String? = null
    var accountType: String? = null
    var canPayInFrom: Boolean? = null
    var canPayOutTo: Boolean? = null
    var needsAdditionalVerification: Boolean? = null

    /**
     * This is the primary key that PrimaryKeyModel requires, and mergeWithNetwork never changes
     * it.
     */
    @PrimaryKey
    override var _realmId: Long? = null
}
