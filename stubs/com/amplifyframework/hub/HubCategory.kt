// Stand-in for Amplify Android's Hub (com.amplifyframework.hub): an in-process event bus.
// Events are delivered on the publishing thread.
package com.amplifyframework.hub

import java.util.concurrent.CopyOnWriteArrayList

enum class HubChannel {
    AUTH,
}

class HubEvent<T>(val name: String, val data: T?) {
    companion object {
        @JvmStatic
        fun <E : Enum<E>> create(eventName: E): HubEvent<*> = HubEvent<Any>(eventName.toString(), null)
    }
}

fun interface HubSubscriber {
    fun onEvent(hubEvent: HubEvent<*>)
}

class HubCategory internal constructor() {
    private val subscribers = CopyOnWriteArrayList<Pair<HubChannel, HubSubscriber>>()

    /**
     * Unlike Amplify's Hub, this returns no SubscriptionToken, so subscribers are never removed.
     */
    fun subscribe(hubChannel: HubChannel, hubSubscriber: HubSubscriber) {
        subscribers.add(hubChannel to hubSubscriber)
    }

    fun publish(hubChannel: HubChannel, hubEvent: HubEvent<*>) {
        subscribers.filter { it.first == hubChannel }.forEach { it.second.onEvent(hubEvent) }
    }
}
