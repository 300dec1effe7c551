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
 * completes the task on the server and dismisses the notification.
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
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ServiceLocator.authenticationService.login("pro@example.com", "ProAgent1!", null).await()
        val push = Intent(app, AppFcmReceiverData::class.java)
            .putExtra("type", "Task").putExtra("message", "Task due: Confirm hotel deposit")
            .putExtra("body", "Avenida Palace wants 30% by Friday.").putExtra("data", """{"taskId":"11001"}""")
        Robolectric.buildService(AppFcmReceiverData::class.java, push).create().startCommand(0, 1)

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        waitFor { notifications.getNotification("TASK", 11001) != null }
        val notification = notifications.getNotification("TASK", 11001)!!
        assertEquals("Task due: Confirm hotel deposit", shadowOf(notification).contentTitle.toString())
        assertEquals("Avenida Palace wants 30% by Friday.", shadowOf(notification).contentText.toString())

        notification.actions.single().actionIntent.send()
        waitFor { notifications.getNotification("TASK", 11001) == null }
        assertNull(notifications.getNotification("TASK", 11001))
        ServiceLocator.taskService.refreshTask(11001).await()
        assertTrue(ServiceLocator.taskService.monitorTask(11001).take(1).await().single()!!.isComplete == true)
    }

    private fun waitFor(seconds: Long = 10, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
