/*
 * Keeps two entries in the user defaults, the latest token and the registered one, and compares
 * them to decide whether to call the push repository.
 */
package com.renbevia.servicesimpl.services.implementations

import android.content.Context

import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.PushRepository
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.PushService
import com.renbevia.travefycommon.extensions.safeSubscribe

import rx.Observable

/**
 * Registers the device's push token with the server once per token. The latest token the device
 * was given is kept, so that it can be registered later (once a user is signed in), and the
 * registered one, so that logout can unregister it.
 */
class PushServiceImpl :
        BaseServiceImpl(),
        PushService {

    //region Properties

    private val pushRepo: PushRepository = RepositoryLocator.pushRepository
    /**
     * Lazy, so ServiceLocator is first asked for the defaults when a push method runs rather than
     * at construction.
     */
    private val userDefaults by lazy { ServiceLocator.getUserDefaultsService() }

    //endregion

    //region PushService

    override fun registerIfNecessary(context: Context) {
        // Does nothing until some token has been saved by registerTokenIfNecessary.
        userDefaults.getString(PushTokenKey)?.let { registerTokenIfNecessary(it, context) }
    }

    override fun registerTokenIfNecessary(fcmToken: String, context: Context) {
        // The token is saved before the check, so a failed registration can be retried later
        // through registerIfNecessary.
        userDefaults.setString(PushTokenKey, fcmToken)
        // Example: the same token given twice makes one server call once the first succeeds, since
        // the second finds it stored as registered.
        if (fcmToken == userDefaults.getString(RegisteredPushTokenKey)) return
        // The registered key is written only after the repository emits, so a failure leaves it
        // unchanged.
        pushRepo.registerToken(fcmToken).safeSubscribe(onNext = { userDefaults.setString(RegisteredPushTokenKey, fcmToken) })
    }

    override fun unregister(): Observable<Unit> {
        // Without a registered token there is nothing to unregister, so one Unit is emitted at
        // once.
        val token = userDefaults.getString(RegisteredPushTokenKey) ?: return Observable.just(Unit)
        // The key is removed only on completion, so an error keeps it for a later try.
        return pushRepo.unregisterToken(token).doOnCompleted { userDefaults.remove(RegisteredPushTokenKey) }
    }

    //endregion

    private companion object {
        const val PushTokenKey = "PushToken"
        const val RegisteredPushTokenKey = "RegisteredPushToken"
    }
}
