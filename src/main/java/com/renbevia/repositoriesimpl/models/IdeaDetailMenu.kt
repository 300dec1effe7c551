/*
 * Realm-stored menu record holding one nullable url, with its model name kept as a constant.
 */
package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject
import io.realm.annotations.RealmClass

@RealmClass
open class IdeaDetailMenu : RealmObject(), BaseModel {

    open var url:String? = null

    companion object {
        const val modelName = "IdeaDetailMenu"
    }
}
