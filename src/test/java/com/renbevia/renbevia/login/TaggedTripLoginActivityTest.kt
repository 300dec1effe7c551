package com.renbevia.renbevia.login

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.renbevia.await
import com.renbevia.renbevia.R
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * The tagged trip sign-in, opened as the start screen opens it for a trip key viewer: the legacy
 * REST traveller signs in on its card and the trip opens as that traveller.
 */
@RunWith(RobolectricTestRunner::class)
class TaggedTripLoginActivityTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun signingInOpensTheTripAsTheTraveller() {
        val key = TripKeyAuthorization("KYOTO25", null)
        ServiceLocator.aggregateService.appStartupData(key, true, true, true, null).await()
        val intent = TaggedTripLoginActivity.defaultIntent(RuntimeEnvironment.getApplication(), TaggedTripPresentationMode.TAGGEDTRIP, key, 1002L, null)
        val activity = Robolectric.buildActivity(TaggedTripLoginActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Kyoto in Spring", activity.findViewById<TextView>(R.id.login__tagged_trip_activity_cta_subheader)!!.text.toString())

        fun signIn(password: String, until: () -> Boolean) {
            activity.findViewById<EditText>(R.id.fragment_signup_edit_text_username)!!.setText("traveller@example.com")
            activity.findViewById<EditText>(R.id.fragment_signup_edit_text_password)!!.setText(password)
            activity.findViewById<TextView>(R.id.fragment_login_button_sign_in)!!.performClick()
            val end = System.currentTimeMillis() + 20_000
            while (!until() && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }

        // A wrong password keeps the card open with the failure alert.
        val failed = activity.getString(R.string.dialog_sign_in_failed_text)
        val alertText = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(android.R.id.message)?.text?.toString() }
        signIn("wrong") { alertText() == failed }
        assertEquals(failed, alertText())
        assertEquals(null, shadowOf(activity).peekNextStartedActivity())

        // The right one opens the trip as the traveller's own trip user.
        signIn("Traveller1!") { shadowOf(activity).peekNextStartedActivity() != null }
        val toTrip = shadowOf(activity).nextStartedActivity ?: error("signing in opened nothing")
        assertEquals(TripDaysActivity::class.java.name, toTrip.component!!.className)
        assertEquals(1002L, toTrip.getLongExtra("tripId", -1))
        val authorization = toTrip.getParcelableExtra<TripUserAuthorization>("tripAuthorization")!!
        assertEquals(listOf(101L, 5005L), listOf(authorization.userId, authorization.tripUserId))
    }
}
