/*
 * Exercises the discussion screen with the app signed in as one trip member, while a second HTTP
 * client posts as the Pro agent. Comments therefore arrive both from the app's own send and from
 * outside. Checks poll main-looper time and real time together, since relayed comments arrive from
 * background work, and read texts from the list's rows. The trip's discussion stays open through
 * the whole test, so later comments still reach it while a second discussion for an idea is open
 * too.
 */
package com.renbevia.renbevia.trip.discussion

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.await
import com.renbevia.open
import com.renbevia.renbevia.R
import com.renbevia.renbevia.trip.itinerary.events.TripEventsActivity
import com.renbevia.waitFor
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.travefycommon.TripUserAuthorization
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer
import java.time.Duration

/**
 * The trip's chat: a traveller sees the seeded comments, sends one, and a comment that another
 * member posts reaches the open discussion live through the hub; an idea's discussion, where the
 * traveller deletes a comment; a comment's link to its event.
 */
@RunWith(RobolectricTestRunner::class)
class DiscussionActivityTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    /**
     * An extension property, so every helper finds the discussion list of whichever activity it is
     * called on.
     */
    private val Activity.list get() = findViewById<RecyclerView>(R.id.discussion_fragment_recyclerview)!!

    /** Runs the main looper until the list shows [text] (or, not [shown], no longer does); returns whether it did. */
    private fun Activity.listShows(text: String, shown: Boolean = true): Boolean {
        // Up to 150 rounds, each running 100 ms of main-looper time and sleeping 100 ms of real
        // time so background work can post results: at most about 15 s of real waiting. Comparing
        // contains with shown lets one loop wait for a comment either to appear or to disappear.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (texts(list).contains(text) == shown) return true
            Thread.sleep(100)
        }
        return false
    }

    /** The list's row that shows [text]. */
    private fun Activity.row(text: String): View = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }

    /**
     * Only leaf TextViews that are themselves VISIBLE count; a visible TextView inside a hidden
     * container still counts.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString())

    /** Sends [text] through the discussion's field; returns whether the list then shows it. */
    private fun Activity.sends(text: String): Boolean {
        // setText comes before the send tap, so the field holds the comment when the screen reads
        // it. Success is the text appearing in the list, not the tap itself.
        findViewById<EditText>(R.id.discussion_fragment_edittext)!!.setText(text)
        findViewById<View>(R.id.discussion_fragment_imageview_send)!!.performClick()
        return listShows(text)
    }

    /** Posts [text] on [parentId] as the trip's Pro agent, from another client. */
    private fun postAsAgent(parentType: String, parentId: Long, text: String) {
        // A separate OkHttpClient from the app's, so the comment comes from another client and has
        // to be relayed to the app.
        val http = OkHttpClient()
        val login = FormBody.Builder().add("username", "pro@example.com").add("password", "ProAgent1!").build()
        // Logs in with form fields and reads the token from the JSON body; use closes the
        // response.
        val token = http.newCall(Request.Builder().url("https://portal.example/mobile-api/v1/users/login").post(login).build()).execute()
            .use { JSONObject(it.body!!.string()).getString("token") }
        // createdByTripUserId is fixed, so every posted comment has the same author. parentType
        // and parentId pick the trip, idea or event it belongs to.
        val comment = """{"comment":{"createdByTripUserId":5001,"parentItemId":$parentId,"parentItemType":"$parentType","text":"$text"}}"""
        // The token goes in X-AUTH and the trip id in X-TRIP-TOKEN. A failed post fails the test
        // at once, instead of leaving listShows to time out.
        http.newCall(Request.Builder().url("https://portal.example/mobile-api/v1/comments").header("X-AUTH", token).header("X-TRIP-TOKEN", "1001")
            .post(comment.toRequestBody("application/json".toMediaType())).build()).execute().use { assertTrue(it.isSuccessful) }
    }

    @Test
    fun postsAndReceivesComments() {
        // The app signs in through its own service and loads startup data for this trip user
        // before the screen opens, so the seeded comments are available.
        val userId = ServiceLocator.authenticationService.login("friend@example.com", "Friend1!", null).await().single().userId
        val authorization = TripUserAuthorization(userId, 5003, 1001)
        ServiceLocator.aggregateService.appStartupData(authorization, true, true, true, null).await()
        // A null third argument opens the trip's own discussion; the idea's discussion below
        // passes the idea's id in that position.
        val intent = DiscussionActivity.defaultIntent(RuntimeEnvironment.getApplication(), authorization, null)
        val activity = Robolectric.buildActivity(DiscussionActivity::class.java, intent).setup().get()
        // Waiting for a seeded comment also shows the list has loaded.
        assertTrue(activity.listShows("Thanks! Can we add a day trip to Sintra?"))

        // Sent through the app, the comment is stored by the server and listed.
        assertTrue(activity.sends("See you at the airport"))

        // The Pro agent posts from another client; the hub relays it into the open discussion.
        postAsAgent("trip", 1001, "Your tickets are booked")
        assertTrue(activity.listShows("Your tickets are booked"))

        // An idea's discussion (the idea stored as its day's events load) lists the comments on
        // that idea, the user's own and one relayed by the hub.
        ServiceLocator.tripEventService.refreshTripEvents(authorization, 2001, true).await()
        // A second DiscussionActivity, for idea 6001, is built while the trip's one stays alive,
        // so each keeps its own list.
        val idea = Robolectric.buildActivity(DiscussionActivity::class.java,
            DiscussionActivity.defaultIntent(RuntimeEnvironment.getApplication(), authorization, 6001)).setup().get()
        assertTrue(idea.listShows("Is breakfast really included?"))
        assertTrue(idea.sends("And parking?"))
        // "tripIdea" with the same id targets this idea, so the relayed comment must land in the
        // idea's list.
        postAsAgent("tripIdea", 6001, "Breakfast is included")
        assertTrue(idea.listShows("Breakfast is included"))

        // A long press on one's own comment deletes it, from the idea's discussion too.
        idea.row("And parking?").performLongClick()
        // waitFor polls until the latest dialog is an AlertDialog, whose positive button confirms
        // the delete.
        waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // shown = false waits for the row to vanish, so a long press that only closed the dialog
        // would fail here.
        assertTrue(idea.listShows("And parking?", shown = false))

        // A comment on an event shows in the trip's chat with a link that opens that event.
        postAsAgent("tripEvent", 3001, "Boarding at gate 12")
        // The trip's discussion, opened first, also lists a comment posted on event 3001.
        assertTrue(activity.listShows("Boarding at gate 12"))
        // row returns the first drawn row with that text, and only that row's link view is tapped.
        activity.row("Boarding at gate 12").findViewById<View>(R.id.discussion_othercomment_listitem_textview_idealink)!!.performClick()
        val event = open(TripEventsActivity::class.java, shadowOf(activity).nextStartedActivity!!)
        // The event screen opened from the link shows the flight's name, so the link led to the
        // commented event.
        assertTrue(texts(event.window.decorView).contains("Flight TP 202 to Lisbon"))
    }
}
