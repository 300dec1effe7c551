/*
 * Adds RxJava 1 operators used across the services: main-thread delivery, subscription with a
 * default logging error handler, and ways to discard values or null items.
 */
package com.renbevia.travefycommon.extensions

import com.renbevia.travefycommon.RenbeviaLog
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

fun <T> Observable<T>.observeOnMainThread(): Observable<T> = observeOn(AndroidSchedulers.mainThread())

/**
 * Subscribes with an error handler (by default one that logs), so an error never reaches RxJava's
 * default handler.
 */
fun <T> Observable<T>.safeSubscribe(
    onNext: (T) -> Unit = {},
    onError: (Throwable) -> Unit = { RenbeviaLog.e("safeSubscribe error", it) },
    onComplete: () -> Unit = {}
): Subscription = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

fun <T> Observable<T>.asVoid(): Observable<Unit> = map { Unit }

/**
 * Keeps non-null items only, narrowing the element type; a stream of nulls just completes without
 * items.
 */
fun <T> Observable<T?>.filterOutNulls(): Observable<T> = filter { it != null }.map { it!! }

/**
 * Maps each item with selector and drops the items that map to null.
 */
fun <T, R> Observable<T>.takeIfNotNull(selector: (T) -> R?): Observable<R> = map(selector).filterOutNulls()
