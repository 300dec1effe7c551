package com.renbevia.repositoriesimpl.models

import io.realm.RealmObject

/**
 * Stores a list of longs in Realm as a single comma-separated string
 */
open class RealmLongArray : RealmObject() {
    /**
     * For example "10,20" reads back as [10, 20].
     */
    var joinedLongs: String? = null
}
