/*
 * Wraps a Picasso fetch in an Observable. On success it emits Unit and then completes. On failure
 * it completes without emitting or erroring, so one failed URL does not end a chain of fetches.
 */
package com.renbevia.servicesimpl.services.implementations

import com.squareup.picasso.Callback
import com.squareup.picasso.RequestCreator

import rx.Observable

fun RequestCreator.rx_fetch() : Observable<Unit> {
    return Observable.create { sub ->
        sub.onStart()
        fetch(object : Callback {
            override fun onSuccess() {
                sub.onNext(Unit)
                sub.onCompleted()
            }

            override fun onError() {
                sub.onCompleted()
            }
        })
    }
}
