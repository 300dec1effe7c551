/*
 * Walks a signed-out trip-key viewer from the start screen through the ability wall twice: once
 * from the chat menu item, signing in as one member and landing in the discussion, and once from
 * the save button, signing in as another and getting the trip rebound to that account. The trip's
 * startup data and last-viewed key are stored before the start so the splash opens the keyed trip.
 * The helpers chain: openTripFromTheStart runs the splash and takes the trip activity, next builds
 * the next started activity of a type, and passWall goes from a tap to a submitted sign-in.
 */
package com.renbevia.renbevia.login

import com.renbevia.waitFor
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.preference.PreferenceManager
import com.renbevia.await
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.SplashActivity
import com.renbevia.renbevia.trip.discussion.DiscussionActivity
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.travefycommon.LastViewedTripKeyKey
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
import org.robolectric.android.controller.ActivityController
import standin.server.StandInServer

/**
 * A trip key viewer who is not signed in meets the ability wall on chat and on saving the trip,
 * signs in on it and reaches the trip's discussion, then the trip saved to the account.
 */
@RunWith(RobolectricTestRunner::class)
class AbilityWallTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    /** Opens the next activity of [type] that the app starts (a permission request may come first). */
    private fun <A : Activity> next(type: Class<A>): ActivityController<A> =
        Robolectric.buildActivity(type, waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.takeIf { it.component?.className == type.name } }).setup()

    /** The start screen opens the trip last viewed by its key, to a viewer who is not signed in. */
    private fun openTripFromTheStart(): TripDaysActivity {
        // The splash's controller is not kept; only the activity it starts is needed.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        return next(TripDaysActivity::class.java).get().also {
            // The cast throws unless the trip was opened by key; the key must be the stored one
            // and the user id null.
            val key = it.tripAuthorization as TripKeyAuthorization
            assertEquals(listOf("LISBON24", null), listOf(key.tripKey, key.userId))
        }
    }

    /** From the trip's [tap] through the wall of [ability] to signing in as [email]. */
    private fun passWall(ability: AbilityWallType, email: String, password: String, tap: () -> Unit): AuthenticationWallLoginActivity {
        tap()
        val explanation = next(ExplanationActivity::class.java).get()
        // The explanation carries the wall type as a serializable extra, compared by equality with
        // the expected enum value.
        assertEquals(ability, explanation.intent.getSerializableExtra("abilityWallType"))
        explanation.findViewById<View>(R.id.explanation_action_button)!!.performClick()
        val login = next(AuthenticationWallLoginActivity::class.java).get()
        // Idling here and after the next click lets the login screen settle each change before its
        // fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        login.findViewById<View>(R.id.login_createaccount_button_signin)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        login.findViewById<EditText>(R.id.fragment_signup_edit_text_username)!!.setText(email)
        login.findViewById<EditText>(R.id.fragment_signup_edit_text_password)!!.setText(password)
        login.findViewById<View>(R.id.fragment_login_button_sign_in)!!.performClick()
        // Returned so the caller can wait for this login activity to finish.
        return login
    }

    @Test
    fun signingInOnTheWallOpensChatAndSavesTheTrip() {
        // The trip data for the key is loaded, then the key is stored with commit, which writes
        // synchronously, before the start reads it.
        ServiceLocator.aggregateService.appStartupData(TripKeyAuthorization("LISBON24", null), true, true, true, null).await()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(LastViewedTripKeyKey, "LISBON24").commit()

        // Chat: the traveller signs in on the wall and the trip's discussion opens.
        val viewer = openTripFromTheStart()
        // The menu item is polled until it exists and is visible; takeIf maps a hidden item to
        // null so waitFor keeps going.
        val chat = waitFor { shadowOf(viewer).optionsMenu?.findItem(9)?.takeIf { it.isVisible } }
        passWall(AbilityWallType.CHAT, "friend@example.com", "Friend1!") { chat.actionView!!.performClick() }
        val discussion = next(DiscussionActivity::class.java)
        val asFriend = discussion.get().intent.getParcelableExtra<TripUserAuthorization>("tripUserAuthorization")!!
        // All three ids of the authorization the discussion received are compared in one list, in
        // the order userId, tripUserId, tripId.
        assertEquals(listOf(102L, 5003L, 1001L), listOf(asFriend.userId, asFriend.tripUserId, asFriend.tripId))

        // The discussion is taken through pause, stop and destroy before the second part signs
        // out.
        discussion.pause().stop().destroy()

        // Save trip: signed out again, a new member saves the trip and it reopens as theirs.
        ServiceLocator.userService.logout().await()
        val trip = openTripFromTheStart()
        val save = waitFor { trip.findViewById<View>(R.id.save_trip_button) }
        val saveLogin = passWall(AbilityWallType.SAVETRIP, "colleague@example.com", "Colleague1!") { save.performClick() }
        // isFinishing.takeIf { it } is null while false, so this waits until the login activity
        // finishes.
        waitFor { saveLogin.isFinishing.takeIf { it } }
        // The trip activity is the same instance opened before the wall; the cast throws unless
        // its authorization was replaced by a user authorization.
        val saved = trip.tripAuthorization as TripUserAuthorization
        assertEquals(listOf(202L, 1001L), listOf(saved.userId, saved.tripId))
        // take(1) reads the first value of the trip user record; its owner must be the member who
        // just signed in.
        assertEquals(202L, ServiceLocator.tripService.monitorTripUser(saved.tripUserId).take(1).await().single()?.userId)
    }
}
