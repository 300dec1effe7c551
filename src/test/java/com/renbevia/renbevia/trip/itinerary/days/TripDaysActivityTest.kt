/*
 * Opens the trip overview directly from its intent with a trip key and lets it load from
 * StandInServer for a fixed time. It then reads the days and the trip name from the list's
 * adapter. No view is touched, so the check covers what was loaded and its order, not how rows are
 * drawn.
 */
package com.renbevia.renbevia.trip.itinerary.days

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.renbevia.R
import com.renbevia.travefycommon.TripKeyAuthorization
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
import java.time.Duration

/**
 * The trip overview opened with a trip key loads the seeded trip from the REST stand-in and lists
 * its days in date order.
 */
@RunWith(RobolectricTestRunner::class)
class TripDaysActivityTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun showsTheDaysOfTheTrip() {
        // The trip is reached by key, with a null second value, and by its id 1001; no user is
        // signed in.
        val intent = TripDaysActivity.defaultIntent(RuntimeEnvironment.getApplication(), TripKeyAuthorization("LISBON24", null), 1001L, null)
        val activity = Robolectric.buildActivity(TripDaysActivity::class.java, intent).setup().get()
        // A fixed 30 rounds of 100 ms main-looper time plus 100 ms of real sleep, about 3 s, with
        // no early exit; loading that takes longer fails the assertions below.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }

        val adapter = activity.findViewById<RecyclerView>(R.id.tripdays_fragment_recyclerview)!!.adapter as TripDaysAdapter
        // The titles are compared in the order the adapter holds them, which must be date order.
        assertEquals(listOf("Arrive in Lisbon", "Alfama and Belém", "Train to Porto"), adapter.days.map { it.title })
        // trip is nullable, so a trip not yet loaded reads as null and fails the comparison.
        assertEquals("Lisbon & Porto", adapter.trip?.name)
    }
}
