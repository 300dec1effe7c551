/*
 * Feeds two comment pushes for different trips straight into the FCM receiving service built by
 * Robolectric, then checks the notification manager's shadow for one notification per trip and
 * fires the older one's content intent. Notifications are looked up by the tag COMMENT and the
 * trip id as notification id, so two trips give two separate entries. Signing in first gives the
 * pushes a logged-in traveller.
 */
package com.renbevia.renbevia.core.notifications

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.renbevia.await
import com.renbevia.waitFor
import com.renbevia.renbevia.core.managers.AppFcmReceiverData
import com.renbevia.renbevia.trip.discussion.DiscussionActivity
import com.renbevia.servicesimpl.ServiceLocator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * Comment pushes for two of the traveller's trips post one notification each; tapping the older
 * one opens that trip's discussion, not the trip pushed last.
 */
@RunWith(RobolectricTestRunner::class)
class CommentPushNotificationTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun eachTripsNotificationOpensItsOwnDiscussion() {
        val app = RuntimeEnvironment.getApplication()
        // POST_NOTIFICATIONS is a runtime permission from Android 13 on, so it is granted before
        // any push arrives.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        ServiceLocator.authenticationService.login("traveller@example.com", "Traveller1!", null).await()
        fun push(tripId: Long, tripMemberId: Long, text: String) {
            // The data extra is a JSON string with every id quoted; the trip id passed here is the
            // id the notification is looked up by below.
            val data = """{"tripId":"$tripId","userId":"101","tripMemberId":"$tripMemberId","userName":"Kim","commentText":"$text"}"""
            val push = Intent(app, AppFcmReceiverData::class.java)
                .putExtra("type", "Comment").putExtra("message", "New message").putExtra("data", data)
            // Each call builds a fresh service, runs onCreate and one start command with no flags
            // and start id 1.
            Robolectric.buildService(AppFcmReceiverData::class.java, push).create().startCommand(0, 1)
        }
        push(1001, 5002, "See you in Lisbon")
        push(1002, 5005, "Kyoto is booked")

        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The later push is awaited first, so the older notification is read only once both are
        // posted; finding it then shows the second push did not replace it.
        waitFor { notifications.getNotification("COMMENT", 1002) }
        val lisbon = waitFor { notifications.getNotification("COMMENT", 1001) }
        assertEquals("See you in Lisbon", shadowOf(lisbon).contentText.toString())

        // send fires the PendingIntent; the activity it starts is then taken from the
        // application's shadow.
        lisbon.contentIntent.send()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DiscussionActivity::class.java.name, started.component!!.className)
        // -1 is the default for a missing extra, so an absent trip id fails as well.
        assertEquals(1001L, started.getLongExtra("tripId", -1))
    }
}
