/*
 * Realm-stored rating with score, maximum, source text, icon name and source code, all nullable.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class IdeaDetailRating : RealmObject(), BaseModel {

    open var rating:Double? = null
    open var maxRating:Int? = null
    open var sourceString: String? = null
    open var iconPartialName:String? = null
    /**
     * Holds an IdeaDetailSource value as a plain Int, defaulting to UNKNOWN (0) so a new rating
     * starts with a known code.
     */
    open var ideaDetailSource:Int? = IdeaDetailSource.UNKNOWN.value

    companion object {
        const val modelName = "IdeaDetailRating"
    }
}
