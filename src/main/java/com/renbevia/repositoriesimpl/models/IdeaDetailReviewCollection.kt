/*
 * Realm-stored group of reviews for an IdeaDetail, with count, rating image, web link, source code
 * and the review list.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class  IdeaDetailReviewCollection : RealmObject(), BaseModel {
    /**
     * mergeWithNetwork never writes this field, so the link to its IdeaDetail survives a refresh.
     */
    open var ideaDetail: IdeaDetail? = null
    open var ratingImageUrl:String? = null
    open var numberOfReviews:Int? = null
    open var webUrl:String? = null
    /**
     * delete removes every review in this list before the collection itself.
     */
    open var reviews:RealmList<IdeaDetailReview>? = null
    open var reviewsSource:Int? = null

    companion object {
        const val modelName = "IdeaDetailReviewCollection"
    }
}
