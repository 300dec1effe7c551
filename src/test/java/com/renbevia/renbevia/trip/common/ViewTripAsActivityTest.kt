/*
 * Follows a traveller's account from a trip day to the list of members tagged on an event. It then
 * goes from the trip's "viewing as" banner to the member picker and the trip shown as a chosen
 * member. Local helpers walk the visible view tree and scroll lists as a user would, so checks
 * rest on what is on screen; the exception is the final per-day event ids. The trip screens opened
 * along the way stay live so their finishing can be checked after a pick.
 */
package com.renbevia.renbevia.trip.common

import com.renbevia.open
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.await
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.SplashActivity
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.renbevia.trip.itinerary.days.TripDaysAdapter
import com.renbevia.renbevia.trip.itinerary.events.TripEventOtherUsersView
import com.renbevia.renbevia.trip.itinerary.events.TripEventsActivity
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.settle
import com.renbevia.startAndFollow
import com.renbevia.travefycommon.TripUserAuthorization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * A traveller's day shows two of the three members tagged on the flight and a "+1" chip, which
 * opens the list of everyone tagged, without search. The trip's "viewing as" banner opens its
 * members with search, and a pick shows the trip as that member on one trip screen.
 */
@RunWith(RobolectricTestRunner::class)
class ViewTripAsActivityTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    /**
     * A preorder walk of visible views; a view that is not VISIBLE hides its whole subtree, so
     * text inside a gone container never counts.
     */
    private fun views(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    /**
     * Texts come out in layout order, which lets tests compare whole lists, such as initials
     * before name.
     */
    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    /**
     * Only attached children count, that is, rows RecyclerView has laid out, not every item in the
     * adapter.
     */
    private fun rows(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    /** Scrolls the list as a user would until a row shows the text, and returns that row. */
    private fun row(list: RecyclerView, text: String): View {
        // Each of up to ten tries checks the laid-out rows, then scrolls half the list's height
        // and idles the main looper so new rows bind. A row found on the first try means no scroll
        // at all.
        repeat(10) {
            rows(list).firstOrNull { text in texts(it) }?.let { return it }
            list.scrollBy(0, list.height / 2)
            shadowOf(Looper.getMainLooper()).idle()
        }
        error("no row shows $text")
    }

    @Test
    fun listsTheTaggedMembersAndViewsTheTripAsOne() {
        val userId = ServiceLocator.authenticationService.login("friend@example.com", "Friend1!", null).await().single().userId
        // The startup data for this trip user is loaded and the trip set as current before the
        // splash runs, so the splash starts the trip's days screen.
        ServiceLocator.aggregateService.appStartupData(TripUserAuthorization(userId, 5003, 1001), true, true, true, null).await()
        ServiceLocator.tripService.setCurrentTripId(userId, 1001).await()
        val days = open(TripDaysActivity::class.java, startAndFollow(SplashActivity::class.java))
        row(days.findViewById(R.id.tripdays_fragment_recyclerview)!!, "Arrive in Lisbon").performClick()
        val events = open(TripEventsActivity::class.java, shadowOf(days).nextStartedActivity!!)
        val list = events.findViewById<RecyclerView>(R.id.eventsRecyclerView)!!
        // The flight row is taken from the rows already drawn, without scrolling, so it must be on
        // the first screen of events.
        val flight = rows(list).first { "Flight TP 202 to Lisbon" in texts(it) }
        val more = views(flight).filterIsInstance<TripEventOtherUsersView>().single()
        // The chip holds no text other than the count of tagged members not shown on the row.
        assertEquals(listOf("+1"), texts(more))

        more.performClick()
        val viewAs = open(ViewTripAsActivity::class.java, shadowOf(events).nextStartedActivity!!)
        val shown = texts(viewAs.window.decorView)
        // The failure message carries the shown texts. All three tagged names must appear, with no
        // "Everyone" entry.
        assertTrue(shown.toString(), listOf("Pat Pro", "Tess Traveller", "Frankie Friend").all { it in shown } && "Everyone" !in shown)
        // The search field is gone when the list is opened from the chip.
        assertEquals(View.GONE, viewAs.findViewById<View>(R.id.search)!!.visibility)

        val banner = days.findViewById<View>(R.id.tripdays_fragment_viewingasview)!!
        // Before any pick, the banner reads "Everyone", meaning the trip is seen as a whole.
        assertTrue(banner.isShown && "Everyone" in texts(banner))
        banner.performClick()
        val picker = open(ViewTripAsActivity::class.java, shadowOf(days).nextStartedActivity!!)
        // setQuery with submit false filters as typing would, without a search action, and settle
        // lets the filter apply.
        picker.findViewById<SearchView>(R.id.search)!!.setQuery("frank", false)
        settle(2)
        val members = picker.findViewById<RecyclerView>(R.id.recyclerView)!!
        // One row remains, showing initials then name. A lowercase query matched the capitalised
        // name, so matching ignores case.
        assertEquals(listOf("FF", "Frankie Friend"), texts(members))
        members.getChildAt(0).performClick()
        // The pick is followed by settle so the screens finish, and the new one starts, before the
        // checks.
        settle(5)
        // The picker and the trip's screens close, and one trip screen opens in their place.
        assertTrue(picker.isFinishing && events.isFinishing && days.isFinishing)
        // The replacement trip screen's intent sits in the days screen's shadow, so it was started
        // from that screen.
        val asMember = open(TripDaysActivity::class.java, shadowOf(days).nextStartedActivity!!)
        assertTrue("Frankie Friend" in texts(asMember.findViewById(R.id.tripdays_fragment_viewingasview)!!))
        val memberDays = (asMember.findViewById<RecyclerView>(R.id.tripdays_fragment_recyclerview)!!.adapter as TripDaysAdapter).days
        // Each day's event ids under the chosen member: two on the first day, one on the second
        // and none on the third. A day with no events still appears in the list.
        assertEquals(listOf(listOf(3001L, 3002L), listOf(3003L), emptyList()), memberDays.map { it.eventIds })
    }
}
