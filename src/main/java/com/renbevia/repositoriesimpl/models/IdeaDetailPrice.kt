/*
 * Realm-stored price record with an optional message and tier, plus a constant naming the model.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class IdeaDetailPrice : RealmObject(), BaseModel {

    open var message:String? = null
    open var tier:Int? = null

    companion object {
        const val modelName = "IdeaDetailPrice"
    }
}
