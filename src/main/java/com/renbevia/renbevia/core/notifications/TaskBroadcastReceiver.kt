/*
 * Marks a task complete from a broadcast that carries its id, then removes that task's reminder
 * notification.
 */
package com.renbevia.renbevia.core.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.core.extensions.subscribeOnMainThread

class TaskBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // goAsync keeps the broadcast alive until finish, which every path below calls, including
        // an invalid id and an error.
        val pending = goAsync()
        val taskId = intent.getLongExtra(EXTRA_TASK_ID, -1L)
        // A missing extra reads as -1, so it and any other non-positive id are dropped.
        if (taskId <= 0L) {
            pending.finish()
            return
        }
        ServiceLocator.taskService.markTaskComplete(taskId)
            .subscribeOnMainThread(
                onNext = {
                    NotificationUtility.dismissNotificationForTask(taskId)
                    pending.finish()
                },
                onError = {
                    pending.finish() // just finish the broadcast
                }
            )
    }
}
