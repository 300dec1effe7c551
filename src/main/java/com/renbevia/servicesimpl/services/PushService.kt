/*
 * Push registration: registration with or without an FCM token, and an observable unregister.
 */
package com.renbevia.servicesimpl.services

import android.content.Context

import rx.Observable


interface PushService {
    fun registerIfNecessary(context: Context)

    fun registerTokenIfNecessary(
        fcmToken: String,
        context: Context,
    )

    fun unregister(): Observable<Unit>
}
