package com.renbevia.repositoriesimpl.repositories.implementations

import com.renbevia.travefycommon.failOnMainThread

import io.realm.O_2

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.L_2

class SetTimezoneMapper : Function1<Any?, Unit> {
    override fun invoke(response: Any?): Unit {
        // The write runs synchronously on the calling thread, so it must be a background thread.
        failOnMainThread("All writes must be done on a background thread")
        val result = L_2<Unit>()
        O_2.T1().use { realm ->
            realm.I1(SetTimezoneWriteTransaction(result, response))
        }
        // Throws if the transaction never set the marker.
        return result.element!!
    }
}
