/*
 * Holds notification state shared across the app: per-type, per-id counters that the comment path
 * increments and chat dismissal resets, plus a lazily created NotificationManagerCompat.
 * setupChannels always registers the COMMENT channel and registers the TASK channel only for the
 * Pro flavor. Channels must exist before notifications are posted to them.
 */
package com.renbevia.renbevia.core.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.renbevia.renbevia.R
import com.renbevia.travefycommon.appFlavor
import com.renbevia.travefycommon.globalContext
import com.renbevia.travefycommon.isPro

object NotificationUtility {

    /**
     * Keyed by type and id. For example, (COMMENT, 42) -> 3 after three unread comments on trip
     * 42; the comment path treats a missing key as 0.
     */
    val notificationCount = HashMap<Pair<NotificationType, Long>, Int>()

    val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(globalContext)
    }

    /**
     * Cancels the trip's comment notification and zeroes its count, so the next comment starts a
     * fresh single-message notification and clears the stored lines.
     */
    fun dismissNotificationsForChatThread(threadId: Long) {
        notificationManager.cancel(NotificationType.COMMENT.name, threadId.toInt())
        notificationCount[(NotificationType.COMMENT to threadId)] = 0
    }

    fun dismissNotificationForTask(taskId: Long) {
        notificationManager.cancel(NotificationType.TASK.name, taskId.toInt())
    }

    fun setupChannels() {
        NotificationChannel(
            NotificationType.COMMENT.name,
            "Trip Chat",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(true)
            enableVibration(true)
            vibrationPattern = longArrayOf(0, 200, 100, 200)
            lightColor = ContextCompat.getColor(globalContext, R.color.colorPrimary)
        }.also {
            val notificationManager = globalContext
                .getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            notificationManager.createNotificationChannel(it)
        }

        when {
            appFlavor.isPro -> Unit
            else -> return
        }

        NotificationChannel(
            NotificationType.TASK.name,
            "Task Reminders",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(true)
            enableVibration(true)
            vibrationPattern = longArrayOf(0, 200, 100, 200)
            lightColor = ContextCompat.getColor(globalContext, R.color.colorPrimary)
        }.also {
            val notificationManager = globalContext
                .getSystemService(Context.NOTIFICATION_SERVICE)
                    as NotificationManager
            notificationManager.createNotificationChannel(it)
        }
    }
}
