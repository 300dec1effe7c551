package com.renbevia.repositoriesimpl.models

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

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
	/**
	 * Gson reads the JSON key "hoursDisplay" into this field.
	 */
	@SerializedName("hoursDisplay")
	var hours: RealmList<IdeaDetailHours>? = null
	var menu: IdeaDetailMenu? = null
	var price: IdeaDetailPrice? = null
	var ratings: RealmList<IdeaDetailRating>? = null

	/**
	 * Required by PrimaryKeyModel; separate from the id the network sends.
	 */
	override var _realmId: Long? = null
}
