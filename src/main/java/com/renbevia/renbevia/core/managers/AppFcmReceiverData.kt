/*
 * Receives Firebase data messages and tokens for the app. Message data is copied into a Bundle,
 * logged, and dropped if it comes from the Intercom app id; otherwise it is parsed into a
 * PushNotification. Posting then moves work to the main thread, where the notification is built by
 * type. Parse failures and unsupported types are reported as exceptions rather than thrown. New
 * tokens are broadcast on RxBus as TokenRefreshed events.
 */
package com.renbevia.renbevia.core.managers

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.extensions.serializedContents
import com.renbevia.renbevia.core.models.PushNotification
import com.renbevia.renbevia.core.models.PushType
import com.renbevia.renbevia.core.notifications.addCommentNotification
import com.renbevia.renbevia.core.notifications.addTaskNotification
import com.renbevia.travefycommon.globalContext
import com.renbevia.travefycommon.RxBus
import com.renbevia.travefycommon.RenbeviaLog

class AppFcmReceiverData : FirebaseMessagingService() {
    /**
     * Read once when the service instance is created, so ServiceLocator must be ready by then.
     */
    private val intercomService = ServiceLocator.intercomService

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Data values are all strings, so putString keeps every key for PushNotification.create
        // and for logging.
        val bundle = Bundle()
        for (entry in message.data.entries) {
            bundle.putString(entry.key, entry.value)
        }

        RenbeviaLog.v("[PushNotifications] Message=[${bundle.serializedContents()}]")

        // Messages from Intercom are still logged, since this check comes after the log line.
        if (message.from == intercomService.getIntercomAppId()) {
            // Ignore intercom push notifications.
            return
        }

        val pushNotification = PushNotification.create(bundle)

        // An unparseable payload is reported and dropped, and no notification is shown.
        if (pushNotification == null) {
            RenbeviaLog.reportException(IllegalArgumentException("Invalid PushNotification"))
            return
        }

        // Firebase calls onMessageReceived off the main thread, so notification building is posted
        // to the main looper.
        Handler(Looper.getMainLooper()).post {
            when (pushNotification.type) {
                PushType.TASK -> {
                    addTaskNotification(pushNotification, globalContext)
                }
                PushType.COMMENT -> {
                    pushNotification.addCommentNotification()
                }
                PushType.UNSUPPORTED -> {
                    RenbeviaLog.reportException(IllegalArgumentException("Unsupported PushNotification"))
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        RenbeviaLog.d("GCM ID refreshed")
        // Subscribers listening on RxBus for TokenRefreshed receive the new token.
        RxBus.publish(TokenRefreshed(token))
    }
}
