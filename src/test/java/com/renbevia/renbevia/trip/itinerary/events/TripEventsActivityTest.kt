/*
 * Drives the itinerary screens under Robolectric against StandInServer, which is started before
 * and stopped after each test. The one test opens TripDaysActivity for a trip key. Each later step
 * taps a row, takes the Intent the tap started from the shadow activity, opens that Intent as the
 * next activity and checks what it shows. The row helper scrolls a RecyclerView until a row holds
 * the wanted text, and tap builds on it, so later steps can reach rows that start off screen.
 */
package com.renbevia.renbevia.trip.itinerary.events

import com.renbevia.texts
import com.renbevia.open
import com.renbevia.settle
import com.renbevia.waitFor
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renbevia.renbevia.R
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.renbevia.trip.itinerary.idea.PhotoViewerActivity
import com.renbevia.renbevia.trip.itinerary.idea.TripIdeaActivity
import com.renbevia.travefycommon.TripKeyAuthorization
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
 * From the trip overview (trip key LISBON24) a tap on a day opens its events, a tap on an event's
 * idea card opens the idea with its details and reviews (one without a date too), and a tap on its
 * photo opens the viewer; an event's attachment opens in a viewer app.
 */
@RunWith(RobolectricTestRunner::class)
class TripEventsActivityTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    /** Scrolls the list as a user would until a row shows the text, and returns that row. */
    private fun row(list: RecyclerView, text: String): View {
        // Ten scroll steps of half the list's height bound the search. If no attached child shows
        // the text after them, the test fails with the text in the message instead of looping on.
        repeat(10) {
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { text in texts(it) }?.let { return it }
            // Scrolls on both axes by half the height. The same helper then serves vertical lists
            // and horizontal ones, such as the idea cards inside an event row.
            list.scrollBy(list.height / 2, list.height / 2)
            // Idling the main looper lets the list lay out and bind the rows the scroll brought in
            // before the next search.
            shadowOf(Looper.getMainLooper()).idle()
        }
        error("no row shows $text")
    }

    /** Taps the row of the list that shows the text and returns the activity that the tap starts. */
    private fun tap(activity: Activity, list: RecyclerView, text: String): Intent {
        row(list, text).performClick()
        // nextStartedActivity pops the intent from the shadow's queue, so each tap's intent is
        // read once. The !! fails the test if the click started nothing.
        return shadowOf(activity).nextStartedActivity!!
    }

    @Test
    fun showsTheDayEventsAndTheirIdea() {
        val days = open(TripDaysActivity::class.java, TripDaysActivity.defaultIntent(RuntimeEnvironment.getApplication(), TripKeyAuthorization("LISBON24", null), 1001L, null))
        val eventsIntent = tap(days, days.findViewById<RecyclerView>(R.id.tripdays_fragment_recyclerview)!!, "Arrive in Lisbon")

        val events = open(TripEventsActivity::class.java, eventsIntent)
        val list = events.findViewById<RecyclerView>(R.id.eventsRecyclerView)!!
        // Reads the adapter's data rather than the views, so the order of events is checked even
        // for rows not yet laid out.
        assertEquals(listOf("Flight TP 202 to Lisbon", "Hotel Avenida Palace"), (list.adapter as TripEventsRecyclerAdapter).tripEvents.map { it.name })
        // Robolectric runs out of touch mode, where the hotel row's idea list can take the first focus
        // and the list scrolls down to it; a user scrolls back to the top.
        list.scrollToPosition(0)
        settle(2)
        assertTrue(texts(list).toString(), "Flight TP 202 to Lisbon" in texts(list))

        // The idea cards are a nested RecyclerView inside the event row, so the tap goes to that
        // inner list, which the row helper scrolls in turn.
        val ideaList = row(list, "Hotel Avenida Palace").findViewById<RecyclerView>(R.id.recycler_view_events)!!
        val ideaIntent = tap(events, ideaList, "Hotel Avenida Palace")
        assertEquals(TripIdeaActivity::class.java.name, ideaIntent.component?.className)
        val idea = open(TripIdeaActivity::class.java, ideaIntent)
        val ideaShown = texts(idea.window.decorView)
        // Each expected string need only appear within some shown text, so labels joined with
        // other words still match.
        assertTrue(ideaShown.toString(), listOf("Hotel Avenida Palace", "Category", "Hotel", "Open 24 hours", "Beautiful lobby, quiet rooms.").all { a -> ideaShown.any { a in it } })

        val photos = idea.findViewById<RecyclerView>(R.id.photoRecyclerView)!!
        // The first photo's click must start the viewer, whose pager is then expected to hold two
        // photos.
        photos.getChildAt(0).performClick()
        val photoIntent = shadowOf(idea).nextStartedActivity!!
        assertEquals(PhotoViewerActivity::class.java.name, photoIntent.component?.className)
        val viewer = open(PhotoViewerActivity::class.java, photoIntent)
        assertEquals(2, viewer.findViewById<ViewPager>(R.id.view_pager)!!.adapter!!.count)
        assertTrue(texts(viewer.window.decorView).toString(), "Photo by Hotel" in texts(viewer.window.decorView))

        // A review without a published date shows its author alone.
        val dinner = open(TripEventsActivity::class.java, tap(days, days.findViewById(R.id.tripdays_fragment_recyclerview)!!, "Alfama and Belém"))
        // days is still the activity opened at the start, so its list is tapped again for another
        // day. The earlier tap's intent was already taken from the queue.
        val dinnerIdeas = row(dinner.findViewById(R.id.eventsRecyclerView)!!, "Dinner at Cervejaria Ramiro").findViewById<RecyclerView>(R.id.recycler_view_events)!!
        val ramiro = open(TripIdeaActivity::class.java, tap(dinner, dinnerIdeas, "Cervejaria Ramiro"))
        assertTrue(texts(ramiro.window.decorView).toString(), "Carla" in texts(ramiro.window.decorView))

        // An event's attachment is downloaded from the stand-in and handed to a viewer through the app's FileProvider.
        val train = open(TripEventsActivity::class.java, tap(days, days.findViewById(R.id.tripdays_fragment_recyclerview)!!, "Train to Porto"))
        row(train.findViewById(R.id.eventsRecyclerView)!!, "Porto train tickets").findViewById<ViewGroup>(R.id.layout_attachments)!!.getChildAt(0).performClick()
        // The attachment's intent is read from the application's shadow, not the activity's. The
        // sequence drains started intents until one has ACTION_VIEW, and waitFor repeats that
        // while the download runs.
        val opened = waitFor { generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.find { it.action == Intent.ACTION_VIEW } }
        // Expects a content URI whose authority is the package name plus .provider and whose last
        // segment is the attachment's file name.
        assertEquals(listOf("content", "${train.packageName}.provider", "porto-train-tickets.pdf"),
            listOf(opened.data?.scheme, opened.data?.authority, opened.data?.lastPathSegment))
    }
}
