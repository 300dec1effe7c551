/*
 * Extensions that read Realm models by id or trip key, either once or as Rx streams. One-shot
 * lookups check the calling thread unless the caller opts out. The streams all use monitor, which
 * runs the query, emits the mapped results at once and again on each change, and removes its
 * listener on unsubscribe.
 */
package com.renbevia.repositoriesimpl.extensions

import com.renbevia.repositoriesimpl.models.Trip
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.failOnMainThread
import io.realm.Realm
import io.realm.RealmChangeListener
import io.realm.RealmModel
import io.realm.RealmQuery
import io.realm.RealmResults
import io.realm.Sort
import rx.Observable
import rx.subscriptions.Subscriptions
import kotlin.reflect.KClass

/**
 * The stored object of [clazz] with the server id [id], or null. Lookups run off the main thread
 * unless [allowMainThread] says the caller reads the main realm on purpose.
 */
fun <T : RealmModel> Realm.findById(clazz: KClass<T>, id: Long, allowMainThread: Boolean = false): T? {
    // The thread check runs before the query, unless the caller explicitly allows the main thread.
    if (!allowMainThread) failOnMainThread("Lookups must be done on a background thread")
    // Matches the model's "id" field and gives null when no object has that id.
    return where(clazz.java).equalTo("id", id).findFirst()
}

/**
 * A plain-function form, for callers that pass the realm explicitly; the thread check always
 * applies.
 */
fun <T : RealmModel> findById(realm: Realm, clazz: KClass<T>, id: Long): T? = realm.findById(clazz, id)

/**
 * Creates an object of [clazz] keyed by the next free local _realmId; must run in a transaction.
 */
fun <T : RealmModel> Realm.createObjectWithPrimaryKey(clazz: KClass<T>): T =
        createObject(clazz.java, (where(clazz.java).max("_realmId")?.toLong() ?: 0L) + 1)

fun Realm.findByTripKey(tripKey: String, allowMainThread: Boolean = false): Trip? {
    // The same main-thread rule as findById, applied to the trip's "tripKey" field.
    if (!allowMainThread) failOnMainThread("Lookups must be done on a background thread")
    return where(Trip::class.java).equalTo("tripKey", tripKey).findFirst()
}

/**
 * The trip with [tripKey] (null while there is none), now and again after every change.
 */
fun Realm.findByTripKeyAsync(tripKey: String): Observable<Trip?> =
        where(Trip::class.java).equalTo("tripKey", tripKey).monitor { it.firstOrNull() }

/**
 * Emits the trip with [tripKey] once it is stored, then completes.
 */
fun Realm.waitByTripKey(tripKey: String): Observable<Trip> = findByTripKeyAsync(tripKey).filterOutNulls().first()

/**
 * The results of this query, now and again after every change.
 */
fun <T : RealmModel> RealmQuery<T>.monitorAsync(): Observable<List<T>> = monitor { it.toList() }

/**
 * The first result of this query whenever there is one, now and again after every change.
 */
fun <T : RealmModel?> RealmQuery<out T>.monitorSingleAsync(): Observable<T> = monitor { it.firstOrNull() }.filterOutNulls()

/**
 * Sorts by the given field, ascending by default, before monitoring.
 */
fun <T : RealmModel> RealmQuery<T>.monitorSortedAsync(fieldName: String, sortOrder: Sort = Sort.ASCENDING): Observable<List<T>> =
        sort(fieldName, sortOrder).monitorAsync()

/**
 * The number of results of this query, now and again after every change.
 */
fun <T : RealmModel> RealmQuery<T>.monitorCount(): Observable<Int> = monitor { it.size }

/**
 * Runs the query on the subscribing thread, which needs a Looper, and maps its live results for
 * each emission; unsubscribing removes the change listener.
 */
private fun <T, R> RealmQuery<T>.monitor(map: (RealmResults<T>) -> R): Observable<R> = Observable.create { subscriber ->
    val results = findAll()
    // The unsubscribed check stops emissions that arrive after the subscriber has gone.
    val listener = RealmChangeListener<RealmResults<T>> { if (!subscriber.isUnsubscribed) subscriber.onNext(map(it)) }
    // The listener is added before the first emission, so a change made right after subscribing is
    // still delivered.
    results.addChangeListener(listener)
    // Without this, the results would keep the listener and keep mapping after the subscriber
    // left.
    subscriber.add(Subscriptions.create { results.removeChangeListener(listener) })
    // The first emission carries the results as they are at subscription time.
    subscriber.onNext(map(results))
}
