/*
 * Walks a trip whose key is stored on the device through the tagged-trip sign-in: from the splash
 * screen's routing to the traveller's private event, then through the log-out card shown to an
 * account that is not on the trip. Startup data and the stored trip key are prepared before the
 * splash runs, since its routing reads them. Sign-in attempts share one helper that fills the form
 * and waits on a condition the caller supplies. Started intents are peeked before being taken, so
 * a failed attempt can be shown to start nothing.
 */
package com.renbevia.renbevia.login

import com.renbevia.waitFor
import com.renbevia.texts
import com.renbevia.open
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.await
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.SplashActivity
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.renbevia.trip.itinerary.events.TripEventsActivity
import com.renbevia.renbevia.trip.itinerary.events.TripEventsRecyclerAdapter
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.startAndFollow
import com.renbevia.travefycommon.LastViewedTripKeyKey
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * Trip KYOTO25 has a private event tagged to its traveller: the start screen sends a key viewer to
 * the tagged trip sign-in, the traveller signs in there and sees the event on the trip's day, and a
 * signed-in user not on the trip who opens its link gets the log-out card and switches accounts.
 */
@RunWith(RobolectricTestRunner::class)
class TaggedTripLoginActivityTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun travellerSignsInSeesTheirPrivateEventAndOthersLogOut() {
        // A key viewer with the trip stored starts on the tagged trip sign-in, not on the trip.
        ServiceLocator.aggregateService.appStartupData(TripKeyAuthorization("KYOTO25", null), true, true, true, null).await()
        // commit, unlike apply, writes the preference synchronously, so the key is in place before
        // the splash reads it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(LastViewedTripKeyKey, "KYOTO25").commit()
        val toLogin = startAndFollow(SplashActivity::class.java)
        // With startup data for the key loaded and the key stored as last viewed, the splash
        // routes to the tagged sign-in rather than opening the trip.
        assertEquals(TaggedTripLoginActivity::class.java.name, toLogin.component!!.className)
        val activity = open(TaggedTripLoginActivity::class.java, toLogin)
        // The subheader names the trip, which shows the screen was given the stored key's trip.
        assertEquals("Kyoto in Spring", activity.findViewById<TextView>(R.id.login__tagged_trip_activity_cta_subheader)!!.text.toString())

        // Fills username and password, taps sign in and waits for until. The username is fixed, so
        // only the password varies between attempts.
        fun signIn(password: String, until: () -> Boolean) {
            activity.findViewById<EditText>(R.id.fragment_signup_edit_text_username)!!.setText("traveller@example.com")
            activity.findViewById<EditText>(R.id.fragment_signup_edit_text_password)!!.setText(password)
            activity.findViewById<TextView>(R.id.fragment_login_button_sign_in)!!.performClick()
            // takeIf turns false into null, so waitFor keeps polling until the condition is true
            // and then returns the non-null true.
            waitFor { until().takeIf { it } }
        }

        // A wrong password keeps the card open with the failure alert.
        val failed = activity.getString(R.string.dialog_sign_in_failed_text)
        // Yields the message of the latest dialog only while it is showing, and null otherwise.
        // android.R.id.message is the message view of a platform alert.
        val alertText = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        signIn("wrong") { alertText() == failed }
        assertEquals(failed, alertText())
        // peekNextStartedActivity leaves the queue untouched, and null here means the wrong
        // password started no screen.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        // The right one opens the trip as the traveller's own trip user, whose private event shows on its day.
        signIn("Traveller1!") { shadowOf(activity).peekNextStartedActivity() != null }
        val toTrip = shadowOf(activity).nextStartedActivity ?: error("signing in opened nothing")
        assertEquals(TripDaysActivity::class.java.name, toTrip.component!!.className)
        // -1 is the default when the extra is missing, so a wrong trip id and an absent one both
        // fail.
        assertEquals(1002L, toTrip.getLongExtra("tripId", -1))
        val authorization = toTrip.getParcelableExtra<TripUserAuthorization>("tripAuthorization")!!
        // Both ids are compared in one list, the user's first and the trip user's second, so a
        // swap fails.
        assertEquals(listOf(101L, 5005L), listOf(authorization.userId, authorization.tripUserId))
        val days = open(TripDaysActivity::class.java, toTrip)
        val dayList = days.findViewById<RecyclerView>(R.id.tripdays_fragment_recyclerview)!!
        fun dayRow() = (0 until dayList.childCount).map { dayList.getChildAt(it) }.firstOrNull { "Arashiyama" in texts(it) }
        // The day row may be below the fold. Up to ten times, the list scrolls by half its height
        // and the main looper idles so RecyclerView binds the new rows. If the row is still
        // missing, the !! on the next line throws.
        repeat(10) { if (dayRow() == null) { dayList.scrollBy(0, dayList.height / 2); shadowOf(Looper.getMainLooper()).idle() } }
        dayRow()!!.performClick()
        val toDay = shadowOf(days).nextStartedActivity ?: error("the day opened nothing")
        val events = open(TripEventsActivity::class.java, toDay)
        val eventList = events.findViewById<RecyclerView>(R.id.eventsRecyclerView)!!
        // The adapter's data is compared rather than the drawn rows, so order is checked even for
        // rows off screen, with the private event second.
        assertEquals(listOf("Bamboo grove and Tenryū-ji", "Private tea ceremony"), (eventList.adapter as TripEventsRecyclerAdapter).tripEvents.map { it.name })

        // A signed-in user not on the trip who opens its link gets the log-out card, and logging out shows the sign-in again.
        ServiceLocator.userService.logout().await()
        // Logging out and in as another account leaves a signed-in user who is not on the trip
        // when the link arrives.
        ServiceLocator.authenticationService.login("friend@example.com", "Friend1!", null).await()
        // The link goes in the intent's data, as a shared trip link arrives, with the trip key at
        // the end of its nested link parameter.
        val link = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).setData(Uri.parse("https://trips.page.link/?link=https://web.example/trip/KYOTO25"))
        val toLogout = startAndFollow(SplashActivity::class.java, link)
        assertEquals(TaggedTripLoginActivity::class.java.name, toLogout.component!!.className)
        val logout = open(TaggedTripLoginActivity::class.java, toLogout)
        // The prompt string is formatted with the signed-in email, so the label must name the
        // current account.
        assertEquals(logout.getString(R.string.login_logouttaggedtrip_fragment_prompt, "friend@example.com"),
            logout.findViewById<TextView>(R.id.login_logouttaggedtrip_fragment_label)!!.text.toString())
        logout.findViewById<TextView>(R.id.login_logouttaggedtrip_fragment_logoutbutton)!!.performClick()
        // Returns once the username field exists, that is, once the sign-in form has replaced the
        // log-out card.
        waitFor { logout.findViewById<EditText>(R.id.fragment_signup_edit_text_username) }
        // The awaited result's single element is null after the button, so no logged-in user
        // remains.
        assertNull(ServiceLocator.userService.appStartupOnlyFindLoggedInAsync().await().single())
    }
}
