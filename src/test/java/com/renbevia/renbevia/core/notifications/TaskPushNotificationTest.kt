/*
 * Sends two task pushes into the FCM receiving service, checks the first one's notification, fires
 * its single action, and verifies on the server that only that task was completed while the other
 * notification stays posted. Notifications are found by the tag TASK and the task id as
 * notification id. A private waitFor polls the main looper against a deadline; because it returns
 * without failing on timeout, each wait is followed by an assertion.
 */
package com.renbevia.renbevia.core.notifications

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.renbevia.await
import com.renbevia.renbevia.core.managers.AppFcmReceiverData
import com.renbevia.servicesimpl.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * A task push for the signed-in pro posts a task notification; its "Mark complete" action
 * completes that task on the server, not another notified one, and dismisses the notification.
 */
@RunWith(RobolectricTestRunner::class)
class TaskPushNotificationTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun taskPushPostsNotificationWhoseActionCompletesTheTask() {
        val app = RuntimeEnvironment.getApplication()
        // The notification permission must be granted before any push is handled.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ServiceLocator.authenticationService.login("pro@example.com", "ProAgent1!", null).await()
        fun push(taskId: Long, title: String, body: String) {
            // The title goes into the message extra behind a prefix, while the body and task id go
            // into their own extras; the checks below expect that prefixed message as the
            // notification title.
            val push = Intent(app, AppFcmReceiverData::class.java)
                .putExtra("type", "Task").putExtra("message", "Task due: $title")
                .putExtra("body", body).putExtra("data", """{"taskId":"$taskId"}""")
            // A fresh service per push, created and given one start command.
            Robolectric.buildService(AppFcmReceiverData::class.java, push).create().startCommand(0, 1)
        }
        push(11001, "Confirm hotel deposit", "Avenida Palace wants 30% by Friday.")
        // A second task's notification must not take over the first one's action.
        push(11003, "Call Kim about Patagonia", "Kim asked about March.")

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // Waits until both notifications exist, so the action below is taken only after the second
        // push could have overwritten the first.
        waitFor { notifications.getNotification("TASK", 11001) != null && notifications.getNotification("TASK", 11003) != null }
        val notification = notifications.getNotification("TASK", 11001)!!
        assertEquals("Task due: Confirm hotel deposit", shadowOf(notification).contentTitle.toString())
        assertEquals("Avenida Palace wants 30% by Friday.", shadowOf(notification).contentText.toString())

        // single throws unless the notification has exactly one action; sending its PendingIntent
        // triggers the completion.
        notification.actions.single().actionIntent.send()
        waitFor { notifications.getNotification("TASK", 11001) == null }
        assertNull(notifications.getNotification("TASK", 11001))
        // The task is refreshed from the server before it is read, so the local copy reflects the
        // completion; take(1) keeps only the first emitted value.
        ServiceLocator.taskService.refreshTask(11001).await()
        assertTrue(ServiceLocator.taskService.monitorTask(11001).take(1).await().single()!!.isComplete == true)
        ServiceLocator.taskService.refreshTask(11003).await()
        // The other task must still be incomplete and its notification still posted, showing the
        // action carried the first task's id.
        assertTrue(ServiceLocator.taskService.monitorTask(11003).take(1).await().single()!!.isComplete == false)
        assertTrue(notifications.getNotification("TASK", 11003) != null)
    }

    /**
     * Returns as soon as done is true or after seconds × 1000 ms, e.g. 10 000 ms by default,
     * idling the main looper and sleeping 10 ms per round; it never throws on timeout.
     */
    private fun waitFor(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
