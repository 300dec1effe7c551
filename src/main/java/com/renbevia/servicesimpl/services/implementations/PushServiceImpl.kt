package com.renbevia.servicesimpl.services.implementations

import android.content.Context

import com.google.firebase.messaging.FirebaseMessaging
import com.renbevia.repositoriesimpl.RepositoryLocator
import com.renbevia.repositoriesimpl.repositories.PushRepository
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.servicesimpl.services.PushService
import com.renbevia.travefycommon.extensions.safeSubscribe

import rx.Observable

/**
 * Registers the device's push token with the server once per token; the registered token is kept
 * so that logout can unregister it.
 */
class PushServiceImpl :
        BaseServiceImpl(),
        PushService {

    //region Properties

    private val pushRepo: PushRepository = RepositoryLocator.pushRepository
    private val userDefaults by lazy { ServiceLocator.getUserDefaultsService() }

    //endregion

    //region PushService

    override fun registerIfNecessary(context: Context) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { registerTokenIfNecessary(it, context) }
    }

    override fun registerTokenIfNecessary(fcmToken: String, context: Context) {
        if (fcmToken == userDefaults.getString(RegisteredPushTokenKey)) return
        pushRepo.registerToken(fcmToken).safeSubscribe(onNext = { userDefaults.setString(RegisteredPushTokenKey, fcmToken) })
    }

    override fun unregister(): Observable<Unit> {
        val token = userDefaults.getString(RegisteredPushTokenKey) ?: return Observable.just(Unit)
        return pushRepo.unregisterToken(token).doOnCompleted { userDefaults.remove(RegisteredPushTokenKey) }
    }

    //endregion

    private companion object {
        const val RegisteredPushTokenKey = "RegisteredPushToken"
    }
}
