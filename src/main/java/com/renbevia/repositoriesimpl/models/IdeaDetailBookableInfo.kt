/*
 * Defines a Realm-persisted booking record with price text, call-to-action labels and links,
 * availability flags, check-in and check-out dates and a discount. Extensions delete the record,
 * or copy a network instance's fields onto it in place.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject

import java.util.Date

/**
 * Delete
 */
fun IdeaDetailBookableInfo.delete() = deleteFromRealm()
/**
 * Merge
 */
fun IdeaDetailBookableInfo.mergeWithNetwork(networkIdeaDetailBookableInfo: IdeaDetailBookableInfo) {
    // Copies every field unconditionally, so a null in the network object clears the stored value
    // instead of keeping it; on a managed object this must run inside a Realm write transaction.
    pricePreDescription = networkIdeaDetailBookableInfo.pricePreDescription
    price = networkIdeaDetailBookableInfo.price
    pricePostDescription = networkIdeaDetailBookableInfo.pricePostDescription
    primaryCtaText = networkIdeaDetailBookableInfo.primaryCtaText
    primaryCtaUrl = networkIdeaDetailBookableInfo.primaryCtaUrl
    secondaryCtaText = networkIdeaDetailBookableInfo.secondaryCtaText
    secondaryCtaUrl = networkIdeaDetailBookableInfo.secondaryCtaUrl
    isBasedOnAvailability = networkIdeaDetailBookableInfo.isBasedOnAvailability
    checkin = networkIdeaDetailBookableInfo.checkin
    checkout = networkIdeaDetailBookableInfo.checkout
    isUnavailable = networkIdeaDetailBookableInfo.isUnavailable
    percentDiscount = networkIdeaDetailBookableInfo.percentDiscount
}
/**
 * Realm object.
 */
open class IdeaDetailBookableInfo: RealmObject(), BaseModel {
    companion object{
        const val modelName = "IdeaDetailBookableInfo"
    }
    var pricePreDescription: String? = null
    var price: Double? = null
    var pricePostDescription: String? = null
    var primaryCtaText: String? = null
    var primaryCtaUrl: String? = null
    var secondaryCtaText: String? = null
    var secondaryCtaUrl: String? = null
    var isBasedOnAvailability: Boolean? = null
    var checkin: Date? = null
    var checkout: Date? = null
    var isUnavailable: Boolean? = null
    var percentDiscount: Int? = null
}
