package com.renbevia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rx.Observable

/**
 * Subscribes and runs the main looper until the observable ends (work posted to the main thread
 * runs meanwhile); returns what it emitted, or throws its error.
 */
fun <T> Observable<T>.await(seconds: Long = 20): List<T> {
    val items = mutableListOf<T>()
    var error: Throwable? = null
    var done = false
    val subscription = subscribe({ synchronized(items) { items += it } }, { error = it; done = true }, { done = true })
    val end = System.currentTimeMillis() + seconds * 1000
    while (!done && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    subscription.unsubscribe()
    error?.let { throw it }
    check(done) { "did not end in $seconds s" }
    return items
}

/**
 * Starts the activity as Android does and returns the next activity it starts, once it has.
 */
fun <A : Activity> startAndFollow(type: Class<A>, intent: Intent? = null, seconds: Long = 20): Intent {
    val activity = Robolectric.buildActivity(type, intent).setup().get()
    val end = System.currentTimeMillis() + seconds * 1000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(activity).nextStartedActivity?.let { return it }
        Thread.sleep(10)
    }
    error("${type.simpleName} started nothing in $seconds s")
}
