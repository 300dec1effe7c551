/*
 * Realm-stored review with link, author, title, text, score, rating image, helpful-vote count and
 * publish date, all nullable.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject
import io.realm.annotations.RealmClass

import java.util.Date

@RealmClass
open class IdeaDetailReview : RealmObject(), BaseModel {

    /**
     * The collection merge pairs stored and network reviews only when both urls are non-null and
     * equal, so a review without a url never matches.
     */
    open var url:String? = null
    open var username:String? = null
    open var title:String? = null
    open var text:String? = null
    open var rating:Int? = null
    open var ratingImageUrl:String? = null
    open var helpfulVotes:Int? = null
    open var publishedDate: Date? = null

    companion object {
        const val modelName = "IdeaDetailReview"
    }
}
