/*
 * Base class of the repositories, tied to one Realm model class. Its helpers run queries of that
 * class and choose between the main realm's copy and a network fetch according to a FetchType. In
 * every case the network result itself is ignored: the repository waits for the call to finish,
 * then reads the database again, so the network call must store what it fetches.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.travefycommon.TripAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.extensions.observeOnMainThread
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

    /**
     * Every query helper is bound to the clazz given to the constructor.
     */
    protected fun where(realm: Realm): RealmQuery<T> = realm.where(clazz.java)

    /**
     * Both where helpers compile to a method taking a Realm, so JvmName keeps their JVM signatures
     * distinct.
     */
    @JvmName("whereModel")
    protected fun Realm.where(): RealmQuery<T> = where(clazz.java)

    protected fun findById(realm: Realm, id: Long): T? = realm.findById(clazz, id)

    /**
     * Lookups through this form may opt in to reading on the main thread.
     */
    protected fun Realm.findById(id: Long, allowMainThread: Boolean = false): T? = findById(clazz, id, allowMainThread)

    protected val mainRealm: Realm get() = MainRealm.mainRealm

    /**
     * Runs a query of the main realm, which may only be read on the main thread.
     */
    protected fun <R> loadDb(query: (Realm) -> Observable<R>): Observable<R> {
        // Reading mainRealm from another thread is not allowed, so the thread is checked before
        // the query runs.
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        return query(mainRealm)
    }

    /**
     * The stored object with this id, from the database or (when it isn't stored, or as the
     * fetch type asks) after the network call stores it.
     */
    protected fun loadDbOrNetwork(id: Long, network: () -> Observable<*>, fetchType: FetchType): Observable<SourcedData<T>> =
        loadDbOrNetwork({ mainRealm.findById(id, true) }, network, fetchType)

    /**
     * As above for several ids; the database answers only when it holds all of them.
     */
    protected fun loadDbOrNetwork(ids: List<Long>, network: () -> Observable<*>, fetchType: FetchType): Observable<SourcedData<List<T>>> =
        loadDbOrNetwork({ ids.mapNotNull { mainRealm.findById(it, true) }.takeIf { it.size == ids.size } }, network, fetchType)

    private fun <D> loadDbOrNetwork(db: () -> D?, network: () -> Observable<*>, fetchType: FetchType): Observable<SourcedData<D>> {
        // Null when the object is not stored, which lets FIRST_SOURCE and CACHE_AND_REFRESH fall
        // back to the network.
        val fromDb = { db()?.let { Observable.just(SourcedData<D>(Source.DATABASE, it)) } }
        // lastOrDefault waits for the network call to complete, even if it emits nothing. The
        // database is then read again on the main thread, so data is null when the call stored
        // nothing.
        val fromNetwork = Observable.defer { network() }.lastOrDefault(null).observeOnMainThread()
            .map { SourcedData<D>(Source.NETWORK, db()) }
        // The database is read when the stream is subscribed, not when it is built.
        return Observable.defer {
            when (fetchType) {
                // A cache miss emits once, with no data.
                FetchType.CACHE_ONLY -> fromDb() ?: Observable.just(SourcedData<D>(Source.CACHE_MISS))
                FetchType.NETWORK_ONLY -> fromNetwork
                FetchType.FIRST_SOURCE -> fromDb() ?: fromNetwork
                // CACHE_AND_REFRESH emits the stored object first, if there is one, then the
                // object read after the network call; with nothing stored, it emits only the
                // network result.
                FetchType.CACHE_AND_REFRESH -> (fromDb() ?: Observable.empty<SourcedData<D>>()).concatWith(fromNetwork)
            }
        }
    }

    /**
     * An object found by key: dbAsync emits it when stored, dbWait waits until the network call
     * has stored it.
     */
    protected fun loadDbOrNetwork(key: String, dbAsync: () -> Observable<T>, dbWait: () -> Observable<T>, network: () -> Observable<*>, fetchType: FetchType): Observable<SourcedData<T>> {
        // Emits the first stored value and completes. With CACHE_ONLY, this waits until the object
        // is stored and never reports a miss.
        val fromDb = Observable.defer { dbAsync() }.take(1).map { SourcedData(Source.DATABASE, it) }
        val fromNetwork = Observable.defer { network() }.lastOrDefault(null).observeOnMainThread()
            .flatMap { dbWait().take(1) }.map { SourcedData(Source.NETWORK, it) }
        return when (fetchType) {
            FetchType.CACHE_ONLY -> fromDb
            FetchType.NETWORK_ONLY -> fromNetwork
            // Whichever source emits first wins, and the other is unsubscribed.
            FetchType.FIRST_SOURCE -> Observable.merge(fromDb, fromNetwork).take(1)
            // Either source may emit first, so the database and network results can arrive in
            // either order.
            FetchType.CACHE_AND_REFRESH -> Observable.merge(fromDb, fromNetwork)
        }
    }

    /**
     * A trip member's request needs a user token; a trip key's does not.
     */
    protected fun isMissingTokenForTripAuthorizedRequest(authorization: TripAuthorization, renbeviaAuthToken: String?, cognitoToken: String?): Boolean =
        authorization is TripUserAuthorization && renbeviaAuthToken == null && cognitoToken == null
}
