package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.RestHttpClient
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import kotlin.reflect.KClass

/**
 * Base of the repositories: the REST client, and queries over the repository's own model class.
 */
abstract class BaseRepositoryImpl<T : RealmModel>(private val clazz: KClass<T>, protected val httpClient: RestHttpClient) {

    protected fun where(realm: Realm): RealmQuery<T> = realm.where(clazz.java)

    protected fun Realm.where(): RealmQuery<T> = where(clazz.java)
}
