package com.renbevia.travefycommon

import android.net.NetworkInfo
import android.os.Looper
import com.github.pwittchen.reactivenetwork.library.ReactiveNetwork
import com.renbevia.travefycommon.extensions.safeSubscribe

/**
 * The first access starts the subscription, which keeps the hasInternet flag updated with every
 * change in connectivity.
 */
private val reactiveNetworkSub by lazy {
    ReactiveNetwork.observeNetworkConnectivity(globalContext)
        .safeSubscribe({
            hasInternet = it.state == NetworkInfo.State.CONNECTED
            RenbeviaLog.v("HasInternet=$hasInternet")
        })
}

/**
 * Until the first connectivity event arrives this returns the initial value of true.
 */
fun hasInternet(): Boolean {
    // initialize network sub if not already initialized.
    reactiveNetworkSub
    return hasInternet
}
internal var hasInternet = true

fun <T> unwrap(optional: T) = ChainLink(optional)
fun <T> T.unwrap() = ChainLink(this)

// Unwraps multiple optionals at once; yields a null list if any of them is null
fun <T> unwraps(vararg optionals: T): Chainer<T> {
    // A single null among the arguments gives a Chainer holding a null list.
    if (optionals.any { it == null }) return Chainer(null)
    return Chainer(optionals.map { it!! })
}

fun <T, R> T.letIf(predicate: (T) -> Boolean, block: (T) -> R) {
    if (predicate(this)) block(this)
}

fun <T, R> T?.ifNotNull(whenTrue: (T) -> R) = NotNullChainer(this, whenTrue)

fun List<String?>.areAnyNullOrBlank(): Boolean {
    for (element in this) {
        // A null element makes the safe call return null, and null != false is true, so null
        // elements count the same as blank ones.
        if (element?.isBlank() != false) return true
    }
    return false
}

fun failOnMainThread(msg: String) {
    // Throws when called on the main thread, for work that has to run in the background.
    if (Looper.getMainLooper().thread == Thread.currentThread())
        throw IllegalStateException(msg)
}

fun failOnBackgroundThread(msg: String) {
    if (Looper.getMainLooper().thread != Thread.currentThread())
        throw IllegalStateException(msg)
}

@Suppress("UNUSED_PARAMETER")
fun discard(a: Any?) {}
