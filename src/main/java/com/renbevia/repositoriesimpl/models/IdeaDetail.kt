/*
 * Realm-stored detail of an idea, with nested price, menu, photo, bookable and review objects and
 * lists of hours, attributions, attributes and ratings. delete removes the nested objects and list
 * rows before the detail itself. mergeWithNetwork copies the scalar fields, then reconciles each
 * nested object with updateOrCreateOne and each list with updateOrCreateMany, passing merge and
 * delete callbacks for each type.
 */
package com.renbevia.repositoriesimpl.models

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject
import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateMany
import com.renbevia.repositoriesimpl.repositories.implementations.updateOrCreateOne
import io.realm.Realm
import io.realm.annotations.PrimaryKey

open class IdeaDetail : RealmObject(), PrimaryKeyModel {

	companion object {
		const val modelName = "IdeaDetail"
	}

	var id: Long? = null

	var globalIdeaId: Long? = null
	var showBookableInfo: Boolean? = null
	var reviewCollectionId: Long? = null
	var photoInfo: IdeaPhotoInfo? = null
	var reviewCollection: IdeaDetailReviewCollection? = null
	var tripIdea: TripIdea? = null
	var bookableInfo: IdeaDetailBookableInfo? = null
	var categoryDisplay: String? = null
	var attributes: RealmList<IdeaDetailAttributeRow>? = null
	var attributions: RealmList<IdeaDetailAttribution>? = null
	@SerializedName("hoursDisplay")
	var hours: RealmList<IdeaDetailHours>? = null
	var menu: IdeaDetailMenu? = null
	var price: IdeaDetailPrice? = null
	var ratings: RealmList<IdeaDetailRating>? = null

	@PrimaryKey
	override var _realmId: Long? = null
}

/**
 * Nested objects and list rows are removed before the detail, since its fields cannot be read once
 * it has been deleted from Realm.
 */
internal fun IdeaDetail.delete() {
    this.price?.delete()
    this.photoInfo?.delete()
    this.bookableInfo?.delete()
    this.reviewCollection?.delete()

    // deleteAllFromRealm removes the rows themselves from Realm, not just their links from this
    // list.
    this.hours?.deleteAllFromRealm()
    this.attributions?.deleteAllFromRealm()
    this.attributes?.deleteAllFromRealm()
    this.ratings?.deleteAllFromRealm()

    this.deleteFromRealm()
}

/**
 * Scalar fields are overwritten even when the network value is null, while _realmId and tripIdea
 * are left as they are.
 */
internal fun IdeaDetail.mergeWithNetwork(networkIdeaDetail: IdeaDetail, realm: Realm) {
    this.id = networkIdeaDetail.id
    this.globalIdeaId = networkIdeaDetail.globalIdeaId
    this.categoryDisplay = networkIdeaDetail.categoryDisplay
    this.showBookableInfo = networkIdeaDetail.showBookableInfo
    this.reviewCollectionId = networkIdeaDetail.reviewCollectionId

    // Each call's result is assigned back to its field, so the field holds whatever object
    // updateOrCreateOne returns. Among these four, only photoInfo's merger also receives realm.
    this.price = updateOrCreateOne(networkIdeaDetail.price, this.price, IdeaDetailPrice::class, { db, net -> db.mergeWithNetwork(net) }, { it.delete() }, realm)
    this.menu = updateOrCreateOne(networkIdeaDetail.menu, this.menu, IdeaDetailMenu::class, { db, net -> db.mergeWithNetwork(net) }, { it.delete() }, realm)
    this.photoInfo = updateOrCreateOne(networkIdeaDetail.photoInfo, this.photoInfo, IdeaPhotoInfo::class, { db, net -> db.mergeWithNetwork(net, realm) }, { it.delete() }, realm)
    this.bookableInfo = updateOrCreateOne(networkIdeaDetail.bookableInfo, this.bookableInfo, IdeaDetailBookableInfo::class, { db, net -> db.mergeWithNetwork(net) }, { it.delete() }, realm)

    // The comparers pair rows by a key: days for hours, url for attributions, name for attributes
    // and sourceString for ratings. A null key on either side never matches, because the first key
    // is checked for null and a non-null value never equals null.
    updateOrCreateMany(networkIdeaDetail.hours, this.hours, IdeaDetailHours::class, { db, net -> db.mergeWithNetwork(net, realm) }, { i1, i2 -> (i1.days != null) && (i1.days == i2.days) }, { it.delete() }, realm)
    updateOrCreateMany(networkIdeaDetail.attributions, this.attributions, IdeaDetailAttribution::class, { db, net -> db.mergeWithNetwork(net) }, { i1, i2 -> (i1.url != null) && (i1.url == i2.url) }, { it.delete() }, realm)
    updateOrCreateMany(networkIdeaDetail.attributes, this.attributes, IdeaDetailAttributeRow::class, { db, net -> db.mergeWithNetwork(net) }, { i1, i2 -> (i1.name != null) && (i1.name == i2.name) }, { it.delete() }, realm)
    updateOrCreateMany(networkIdeaDetail.ratings, this.ratings, IdeaDetailRating::class, { db, net -> db.mergeWithNetwork(net) }, { i1, i2 -> (i1.sourceString != null) && (i1.sourceString == i2.sourceString) }, { it.delete() }, realm)
}
