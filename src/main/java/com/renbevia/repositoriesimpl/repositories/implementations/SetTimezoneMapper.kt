/*
 * Maps a timezone response to Unit by running SetTimezoneWriteTransaction on a freshly opened
 * Realm, which use closes afterwards. A call on the main thread fails before anything is written.
 */
package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.travefycommon.failOnMainThread

import io.realm.Realm

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class SetTimezoneMapper : Function1<Any?, Unit> {
    override fun invoke(response: Any?): Unit {
        failOnMainThread("All writes must be done on a background thread")
        val result = Ref.ObjectRef<Unit>()
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction(SetTimezoneWriteTransaction(result, response))
        }
        return result.element!!
    }
}
