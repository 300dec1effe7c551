package com.renbevia

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import rx.Observable
import java.time.Duration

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

/** Runs the main looper, and lets the background requests run, for about 3 s. */
fun settle(times: Int = 30) = repeat(times) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(100)
}

/** Starts the activity as Android does and lets it settle. */
fun <A : Activity> open(type: Class<A>, intent: Intent): A =
    Robolectric.buildActivity(type, intent).setup().get().also { settle() }

/** Runs the main looper until [found] gives a value, for 20 s at most. */
fun <T> waitFor(found: () -> T?): T {
    val end = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        found()?.let { return it }
        Thread.sleep(10)
    }
    error("waited 20 s in vain")
}

/** Every text shown under the view, depth first. */
fun texts(view: View): List<String> = when {
    view.visibility != View.VISIBLE -> emptyList()
    view is TextView -> listOf(view.text.toString())
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The first text view under [view] that shows [text], depth first. */
fun findText(view: View, text: String): TextView? = when (view) {
    is TextView -> view.takeIf { it.text.toString() == text }
    is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
    else -> null
}

/** Taps the clickable Compose node that shows [text], scrolled into view first. */
fun AndroidComposeTestRule<*, *>.tap(text: String) = onNode(hasClickAction() and hasText(text)).performScrollTo().performClick()
