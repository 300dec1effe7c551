/*
 * Publishes any object to subscribers filtered by type; PublishSubject does not replay earlier
 * events.
 */
package com.renbevia.travefycommon

import rx.Observable
import rx.subjects.PublishSubject

object RxBus {
    private val publisher = PublishSubject.create<Any>()
    fun publish(event: Any) = publisher.onNext(event)
    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
