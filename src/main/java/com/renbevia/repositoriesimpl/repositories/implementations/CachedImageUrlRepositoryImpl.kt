/*
 * Stores cached image URLs as CachedImageUrl rows in Realm and looks them up. didCache starts an
 * asynchronous Realm transaction from the main thread. isCached queries the main-thread Realm
 * directly, so both methods must be called on the main thread.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.repositoriesimpl.RestHttpClient
import com.renbevia.repositoriesimpl.models.CachedImageUrl
import com.renbevia.repositoriesimpl.repositories.CachedImageUrlRepository
import com.renbevia.travefycommon.failOnBackgroundThread
import com.renbevia.travefycommon.extensions.safeSubscribe

import rx.Observable

import rx.android.schedulers.AndroidSchedulers

import io.realm.Realm

class CachedImageUrlRepositoryImpl (
    httpClient: RestHttpClient
) :
    BaseRepositoryImpl<CachedImageUrl>(CachedImageUrl::class, httpClient),
    CachedImageUrlRepository {

    //region CachedImageUrlRepository

    override fun didCache(url: String) {
        failOnBackgroundThread("Async writes must be called from the main thread")
        // Subscribing opens a Realm that stays open until the transaction's success or error
        // callback closes it.
        val realmWrite = Observable.create<Unit> { sub ->
            val realm = Realm.getDefaultInstance()
            realm.executeTransactionAsync({ backgroundRealm ->
                val cachedImageUrl = backgroundRealm.createObject(CachedImageUrl::class.java)
                cachedImageUrl.url = url
                // Emitted from the transaction's background thread, before the commit finishes.
                sub.onNext(Unit)
            }, { sub.onCompleted(); realm.close() }, { error -> sub.onError(error); realm.close() })
        }

        realmWrite.observeOn(AndroidSchedulers.mainThread()).safeSubscribe()
    }

    override fun isCached(url: String): Boolean {
        failOnBackgroundThread("Load db uses the main realm, and can only be called on the main thread")
        // Matches url exactly. Repeated didCache calls for one URL add duplicate rows, but
        // findFirst still treats them as a single hit.
        return where(MainRealm.mainRealm).equalTo("url", url).findFirst() != null
    }

    //endregion

}
