package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject

/**
 * Stores a list of ints in Realm as a single comma-separated string
 */
open class RealmIntArray : RealmObject() {
    /**
     * For example "1,2,3" reads back as [1, 2, 3].
     */
    var joinedInts: String? = null
}
