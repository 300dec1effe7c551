/*
 * Deletes a PaymentInstrument or overwrites its fields from a network copy.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.Realm

/**
 * It has no linked objects to remove first, unlike the photo and mention deletes.
 */
fun PaymentInstrument.delete() {
    deleteFromRealm()
}

/**
 * Copies every data field except _realmId, so the stored primary key is kept, and null values from
 * the network overwrite stored values too.
 */
fun PaymentInstrument.mergeWithNetwork(networkPaymentInstrument: PaymentInstrument, realm: Realm) {
    id                          = networkPaymentInstrument.id
    userId                      = networkPaymentInstrument.userId
    paymentInstrumentType       = networkPaymentInstrument.paymentInstrumentType
    accountPreview              = networkPaymentInstrument.accountPreview
    bankName                    = networkPaymentInstrument.bankName
    accountType                 = networkPaymentInstrument.accountType
    canPayInFrom                = networkPaymentInstrument.canPayInFrom
    canPayOutTo                 = networkPaymentInstrument.canPayOutTo
    needsAdditionalVerification = networkPaymentInstrument.needsAdditionalVerification
}
