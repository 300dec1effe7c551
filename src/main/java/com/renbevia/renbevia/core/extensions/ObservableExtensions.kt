/*
 * Subscribes RxJava 1 streams for UI code. Every callback is delivered on the main thread and
 * every error is logged. An error handler is always passed, so a caller without onError does not
 * crash on an error.
 */
package com.renbevia.renbevia.core.extensions

import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.extensions.observeOnMainThread
import rx.Observable
import rx.Subscription

/**
 * Subscribes with every callback run on the main thread. An error is logged, and also reported
 * when [reportError] says so, before [onError] gets it; without [onError] it goes no further.
 */
fun <T> Observable<T>.subscribeOnMainThread(
    onNext: ((T) -> Unit)? = null,
    onError: ((Throwable) -> Unit)? = null,
    onComplete: (() -> Unit)? = null,
    reportError: (Throwable) -> Boolean = { true }
): Subscription = observeOnMainThread().subscribe(
    { onNext?.invoke(it) },
    {
        RenbeviaLog.e("subscribeOnMainThread error", it)
        // Passing reportError = { false } keeps expected errors in the log only.
        if (reportError(it)) {
            RenbeviaLog.reportException(it)
        }
        onError?.invoke(it)
    },
    { onComplete?.invoke() }
)
