package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.failOnBackgroundThread
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery
import kotlin.reflect.KClass
import rx.Observable

/**
 * Base of the repositories: the REST client, and queries over the repository's own model class.
 */
abstract class BaseRepositoryImpl<T : RealmModel>(private val clazz: KClass<T>, protected val httpClient: RestHttpClient) {

    protected fun where(realm: Realm): RealmQuery<T> = realm.where(clazz.java)

    protected fun Realm.where(): RealmQuery<T> = where(clazz.java)

    protected fun Realm.findById(id: Long, allowMainThread: Boolean = false): T? = findById(clazz, id, allowMainThread)

    protected val mainRealm: Realm get() = MainRealm.mainRealm

    /**
     * Runs a query of the main realm, which may only be read on the main thread.
     */
    protected fun <R> loadDb(query: (Realm) -> Observable<R>): Observable<R> {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        return query(mainRealm)
    }

    /**
     * A trip member's request needs a user token; a trip key's does not.
     */
    protected fun isMissingTokenForTripAuthorizedRequest(authorization: TripAuthorization, renbeviaAuthToken: String?, cognitoToken: String?): Boolean =
        authorization is TripUserAuthorization && renbeviaAuthToken == null && cognitoToken == null
}
