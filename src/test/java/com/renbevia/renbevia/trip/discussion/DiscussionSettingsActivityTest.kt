/*
 * Signs the traveller in through the app's services and opens the trip discussion. It then reaches
 * the settings from the toolbar and the read receipts from a comment. The muting switch is checked
 * both in the preference and through a separate HTTP client that logs in as the Pro agent and
 * reads the trip's members, so the server's stored flag is what gets confirmed. The discussion
 * stays open so its views can be searched again after returning from the settings.
 */
package com.renbevia.renbevia.trip.discussion

import com.renbevia.texts
import com.renbevia.settle
import com.renbevia.open
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.preference.SwitchPreference
import com.renbevia.await
import com.renbevia.renbevia.R
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.travefycommon.TripUserAuthorization
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * From the discussion, the traveller opens the chat settings and mutes its notifications (stored by
 * the server), and taps "Seen" under the last own comment to see who read it.
 */
@RunWith(RobolectricTestRunner::class)
class DiscussionSettingsActivityTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    /**
     * Unlike visible-only walks, this preorder walk includes hidden views, so callers filter on
     * visibility themselves.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /** What the Pro agent's own client reads for the traveller's membership. */
    private fun serverNotificationsDisabled(): Boolean {
        // A new client logs in as the agent, then sends the token in X-AUTH and the trip id in
        // X-TRIP-TOKEN.
        val http = OkHttpClient()
        val login = FormBody.Builder().add("username", "pro@example.com").add("password", "ProAgent1!").build()
        val token = http.newCall(Request.Builder().url("https://portal.example/mobile-api/v1/users/login").post(login).build()).execute()
            .use { JSONObject(it.body!!.string()).getString("token") }
        val members = http.newCall(Request.Builder().url("https://portal.example/mobile-api/v1/tripMembers").header("X-AUTH", token).header("X-TRIP-TOKEN", "1001").build()).execute()
            .use { JSONObject(it.body!!.string()).getJSONArray("tripMembers") }
        // single fails unless exactly one member has id 5002, the traveller's trip user below, and
        // that member's areNotificationsDisabled flag is returned.
        return (0 until members.length()).map { members.getJSONObject(it) }.single { it.getLong("id") == 5002L }.getBoolean("areNotificationsDisabled")
    }

    @Test
    fun mutesNotificationsAndShowsReadReceipts() {
        val userId = ServiceLocator.authenticationService.login("traveller@example.com", "Traveller1!", null).await().single().userId
        val authorization = TripUserAuthorization(userId, 5002, 1001)
        ServiceLocator.aggregateService.appStartupData(authorization, true, true, true, null).await()
        val discussion = open(DiscussionActivity::class.java, DiscussionActivity.defaultIntent(RuntimeEnvironment.getApplication(), authorization, null))

        // The info button in the bar opens the settings.
        val toolbar = views(discussion.window.decorView).filterIsInstance<Toolbar>().first()
        // The info item uses an action view, so the click goes to that view rather than through
        // the menu.
        toolbar.menu.findItem(R.id.action_info).actionView!!.performClick()
        val settingsIntent = shadowOf(discussion).nextStartedActivity!!
        assertEquals(DiscussionSettingsActivity::class.java.name, settingsIntent.component?.className)
        // The cast gives access to supportFragmentManager, where the settings fragment is found.
        val settings = open(DiscussionSettingsActivity::class.java, settingsIntent) as FragmentActivity
        val fragment = settings.supportFragmentManager.fragments.filterIsInstance<DiscussionSettingsFragment>().single()
        // The switch is looked up by its preference key, and it starts checked, with notifications
        // on.
        val switch = fragment.findPreference<SwitchPreference>("receive_notifications")!!
        assertTrue(switch.isChecked)
        // performClick toggles the preference as a tap would, and settle lets the change reach the
        // server before it is read.
        switch.performClick()
        settle()
        assertTrue(!switch.isChecked)
        // The flag read from the server is disabled, so the switch's off state was sent rather
        // than only kept locally.
        assertTrue(serverNotificationsDisabled())

        // Pat Pro has seen the traveller's last comment; "Seen" lists who read it and who did not.
        val seen = views(discussion.window.decorView).first { it.id == R.id.discussion_mycomment_listitem_layout_seen && it.visibility == View.VISIBLE }
        // Only a VISIBLE seen layout is taken, and the failure message lists its texts.
        assertTrue(texts(seen).toString(), "Seen by Pat" in texts(seen))
        seen.performClick()
        val receipts = open(ReadReceiptActivity::class.java, shadowOf(discussion).nextStartedActivity!!)
        val shown = texts(receipts.window.decorView)
        // indexOfFirst gives -1 when a name is absent. So the range from 1 up to the second index
        // holds only if the reader's name exists, is not first, and comes before the other
        // member's. For example, reader at 2 and other at 5 passes; reader at 0 or missing fails.
        assertTrue(shown.toString(), shown.indexOfFirst { "Pat" in it } in 1 until shown.indexOfFirst { "Frankie" in it })
    }
}
