/*
 * Merges freshly parsed objects into Realm-managed objects and runs the repositories' writes.
 * updateOrCreateMany and updateOrCreateOne take caller-supplied updater, comparer and deleter
 * lambdas. They reuse matching managed objects and create or delete the rest. They create objects
 * through the given realm, so callers run them inside writeTransaction, which opens the default
 * Realm off the main thread, commits once and closes it.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.extensions.createObjectWithPrimaryKey
import com.renbevia.repositoriesimpl.models.PrimaryKeyModel
import com.renbevia.travefycommon.failOnMainThread
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmModel
import kotlin.reflect.KClass

internal fun <T : RealmModel> updateOrCreateMany(
        newItems: RealmList<T>?,
        existingItems: RealmList<T>?,
        clazz: KClass<T>,
        updater: (T, T) -> Unit,
        comparer: (T, T) -> Boolean,
        deleter: (T) -> Unit,
        realm: Realm) {

    // A null list deletes every existing item and empties the list. An empty list ends in the same
    // state through the loop below.
    if (newItems == null) {
        existingItems?.forEach {
            deleter(it)
        }
        existingItems?.clear()
        return
    }

    // The loop walks a copy because it removes from existingItems. For example, with existing [A,
    // B] and new [B'], where B matches B', A is removed and deleted and B stays.
    existingItems?.toList()?.forEach { realmModel ->
        if (newItems.isEmpty() || !newItems.any { comparer(realmModel, it) }) {
            existingItems.remove(realmModel)
            deleter(realmModel)
        }
    }

    newItems.forEach { item ->
        val existingItem = existingItems?.firstOrNull { comparer(item, it) }

        // A match is updated in place, so the managed object and its links are kept. Otherwise a
        // new object is created, with a primary key when the item is a PrimaryKeyModel. If
        // existingItems is null, that new object is not added to any list.
        existingItem?.let {
            updater(it, item)
        } ?: run {
            val newObject = if (item is PrimaryKeyModel) {
                realm.createObjectWithPrimaryKey(clazz)
            } else
                realm.createObject(clazz.java)

            updater(newObject, item)

            existingItems?.add(newObject)
        }
    }
}

internal fun <T : RealmModel> updateOrCreateOne(
        newItem: T?,
        existingItem: T?,
        clazz: KClass<T>,
        updater: (T, T) -> Unit,
        deleter: (T) -> Unit,
        realm: Realm,
        deleteIfNull: Boolean = true): T? {
    return when {
        // With deleteIfNull false, a null newItem keeps and returns the existing object unchanged.
        newItem == null -> {
            if (deleteIfNull) {
                existingItem?.let {
                    deleter(it)
                }
                null
            } else {
                existingItem
            }
        }
        else -> {
            val item = existingItem ?: run {
                if (newItem is PrimaryKeyModel) {
                    realm.createObjectWithPrimaryKey(clazz)
                } else
                    realm.createObject(clazz.java)
            }

            updater(item, newItem)

            return item
        }
    }
}

internal inline fun <R> writeTransaction(crossinline func: (Realm) -> R): R {
    failOnMainThread("All writes must be done on a background thread")
    // use closes this Realm instance after the transaction, so managed objects returned by func
    // must not be read after this call.
    return Realm.getDefaultInstance().use { realm ->
        var ret: R? = null
        realm.executeTransaction {
            ret = func(it)
        }
        ret!!
    }
}

/**
 * The default Realm of the main thread, opened at first use and kept open: the repositories'
 * monitor* reads go through it, so their listeners are called on the main thread.
 */
object MainRealm {
    val mainRealm: Realm by lazy { Realm.getDefaultInstance() }

    val realm: Realm
        get() = mainRealm
}

internal val mainRealm: Realm
    get() = MainRealm.mainRealm
