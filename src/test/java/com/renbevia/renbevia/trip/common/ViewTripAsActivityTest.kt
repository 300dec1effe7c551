package com.renbevia.renbevia.trip.common

import com.renbevia.open
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.await
import com.renbevia.renbevia.R
import com.renbevia.renbevia.trip.itinerary.events.TripEventOtherUsersView
import com.renbevia.renbevia.trip.itinerary.events.TripEventsActivity
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.travefycommon.TripUserAuthorization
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
 * A traveller's day shows two of the three members tagged on the flight and a "+1" chip, which
 * opens the list of everyone tagged, without search.
 */
@RunWith(RobolectricTestRunner::class)
class ViewTripAsActivityTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    private fun views(view: View): List<View> =
        if (view.visibility != View.VISIBLE) emptyList()
        else listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(view: View) = views(view).filterIsInstance<TextView>().map { it.text.toString() }

    @Test
    fun listsTheTaggedMembers() {
        val userId = ServiceLocator.authenticationService.login("friend@example.com", "Friend1!", null).await().single().userId
        val authorization = TripUserAuthorization(userId, 5003, 1001)
        ServiceLocator.aggregateService.appStartupData(authorization, true, true, true, null).await()
        val events = open(TripEventsActivity::class.java, TripEventsActivity.defaultIntent(RuntimeEnvironment.getApplication(), authorization, 2001L, null, "Arrive in Lisbon", null))
        val list = events.findViewById<RecyclerView>(R.id.eventsRecyclerView)!!
        val flight = (0 until list.childCount).map { list.getChildAt(it) }.first { "Flight TP 202 to Lisbon" in texts(it) }
        val more = views(flight).filterIsInstance<TripEventOtherUsersView>().single()
        assertEquals(listOf("+1"), texts(more))

        more.performClick()
        val viewAs = open(ViewTripAsActivity::class.java, shadowOf(events).nextStartedActivity!!)
        val shown = texts(viewAs.window.decorView)
        assertTrue(shown.toString(), listOf("Pat Pro", "Tess Traveller", "Frankie Friend").all { it in shown } && "Everyone" !in shown)
        assertEquals(View.GONE, viewAs.findViewById<View>(R.id.search)!!.visibility)
    }
}
