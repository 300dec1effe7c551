/*
 * Turns a task push notification into a system notification. addTaskNotification reads the task id
 * from the payload and looks up the logged-in user asynchronously, then on the main thread passes
 * both to postTaskNotification. postTaskNotification builds a notification whose tap opens the
 * task detail screen through the deep link from taskDetailIntent, and whose action button
 * broadcasts the task id to TaskBroadcastReceiver. Nothing is posted when the id is missing, no
 * user is logged in, or notification permission is not granted.
 */
package com.renbevia.renbevia.core.notifications

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkBuilder
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.ProNavigationActivity
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread
import com.renbevia.renbevia.core.models.PushNotification
import com.renbevia.renbevia.task.TaskDetailFragmentArgs
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.UserAuthorizable
import com.renbevia.travefycommon.UserAuthorization
import com.renbevia.travefycommon.extensions.takeIfNotNull
import com.renbevia.travefycommon.unwrap

private const val TASK_ID_JSON_KEY = "taskId"

fun addTaskNotification(pushNotification: PushNotification, context: Context) {
    val taskId = pushNotification.data[TASK_ID_JSON_KEY]
    // When no task id comes out of the payload, the whole payload is logged and the push is
    // dropped before any user lookup starts.
    val taskIdLong = unwrap(taskId?.toLong()).unwrapped ?: run {
        RenbeviaLog.w("[PushNotifications] MissingInformation PushNotification=$pushNotification")
        return
    }

    // Local helper that captures the parsed id and the context, so the subscription below can take
    // a plain function reference that only needs the user id.
    fun sendNotification(userId: Long) =
        postTaskNotification(
            notification = pushNotification,
            taskId = taskIdLong,
            authorizable = UserAuthorization(userId),
            context = context
        )

    // A missing user only becomes a null id here, and the id then goes through takeIfNotNull
    // before sendNotification is subscribed on the main thread.
    ServiceLocator.userService
        .appStartupOnlyFindLoggedInAsync()
        .map { loggedInUser ->
            if (loggedInUser == null) {
                RenbeviaLog.v("[PushNotifications] Got push notification but was not logged in")
            }

            loggedInUser?.id
        }
        .takeIfNotNull { it }
        .subscribeOnMainThread(::sendNotification)
}

private fun postTaskNotification(
    notification: PushNotification,
    taskId: Long,
    authorizable: UserAuthorizable,
    context: Context
) {
    val taskCompleteIntent = Intent(context, TaskBroadcastReceiver::class.java).apply {
        action = "com.renbevia.pro.TASK_MARK_COMPLETE"
        putExtra("taskId", taskId)
    }

    // Request code is the task id, so each task gets its own PendingIntent and FLAG_UPDATE_CURRENT
    // only refreshes the extras of the same task's intent.
    val taskCompleteActionIntent = PendingIntent.getBroadcast(
        context,
        taskId.toInt(),
        taskCompleteIntent,
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
    )

    // The notification goes to channel "TASK". With setAutoCancel, the notification is dismissed
    // once its content intent is tapped.
    NotificationCompat.Builder(context, "TASK")
        .setSmallIcon(R.drawable.ic_checkmark)
        .setColor(ContextCompat.getColor(context, R.color.tropicJungle))
        .setContentTitle(notification.title)
        .setContentText(notification.body)
        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        .setContentIntent(taskDetailIntent(taskId, authorizable, context))
        .setAutoCancel(true)
        .addAction(
            R.drawable.ic_done_24px,
            context.getString(R.string.mark_complete),
            taskCompleteActionIntent
        )
        .apply {
            setCategory(NotificationCompat.CATEGORY_REMINDER)
        }
        .also { builder ->
            val notificationManagerCompat = NotificationManagerCompat.from(context)
            // When POST_NOTIFICATIONS is not granted, the function returns and nothing is posted.
            if (
                ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
            ) {
                // no permission to post
                return
            }
            // Tag "TASK" plus the task id identify the notification, so a second push for the same
            // task, for example id 42, replaces the first instead of stacking.
            notificationManagerCompat.notify("TASK", taskId.toInt(), builder.build())
        }
}

private fun taskDetailIntent(
    taskId: Long,
    authorizable: UserAuthorizable,
    context: Context
): PendingIntent {
    // The task id is carried to task_detail_fragment as its navigation arguments.
    val args = TaskDetailFragmentArgs(taskId).toBundle()
    // The deep link starts ProNavigationActivity on the trip graph and navigates to task detail,
    // wrapped in a PendingIntent for the content tap.
    return NavDeepLinkBuilder(context)
        .setGraph(R.navigation.trip)
        .setDestination(R.id.task_detail_fragment, args)
        .setComponentName(ProNavigationActivity::class.java)
        .createPendingIntent()
}
