package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject

/**
 * Stores a list of strings in Realm as a single string joined with ",,,,"
 */
open class RealmStringArray : RealmObject() {
    /**
     * Strings that contain ",,,," are split apart when read back.
     */
    var joinedStrings: String? = null
}
