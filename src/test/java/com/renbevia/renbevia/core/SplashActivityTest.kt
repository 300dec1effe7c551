/*
 * Follows the launcher activity through four starting states in one test, each building on the
 * last: a fresh install, a tapped link without a trip key while signed out, a signed-in traveller
 * with a current trip, and a signed-out start with a stored trip key. Each start is either
 * followed with startAndFollow, whose returned intent is checked, or built directly with
 * Robolectric when a dialog must be answered. The helper tapped turns a URL into the explicit
 * intent the system would deliver to the app.
 */
package com.renbevia.renbevia.core

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import com.renbevia.await
import com.renbevia.open
import com.renbevia.renbevia.login.TaggedTripLoginActivity
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.renbevia.ui.authentication.AuthenticationManagerActivity
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.startAndFollow
import com.renbevia.travefycommon.LastViewedTripKeyKey
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorization
import com.renbevia.waitFor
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
 * The app's start, from the launcher activity: where a new install, a link without a trip key, a
 * signed-in traveller and a stored trip key each land.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    /** The intent that a tapped [url] resolves to, as a browser asks for it. */
    private fun tapped(url: String): Intent {
        // CATEGORY_BROWSABLE matches only activities that accept links from a browser, as a tap on
        // a web link does.
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        // single throws unless exactly one activity of the app answers the link, so a missing or
        // ambiguous filter fails here; setClassName then makes the intent explicit.
        return view.setClassName(app, app.packageManager.queryIntentActivities(view, 0).single().activityInfo.name)
    }

    @Test
    fun startRoutesByTheStoredUserAndTrip() {
        // A new install reaches the authentication screen.
        assertEquals(AuthenticationManagerActivity::class.java.name, startAndFollow(SplashActivity::class.java).component!!.className)

        // A tapped Firebase or Branch link opens the app's start.
        assertEquals(SplashActivity::class.java.name, tapped("https://trips.app.link/a1?tripKey=KYOTO25").component!!.className)
        // Signed out, a link without a trip key shows the alert; OK opens the trips home, without a user.
        val link = tapped("https://trips.page.link/?link=https://portal.example/trip/no-trip")
        // Built directly rather than followed, so the alert it shows can be answered.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        // waitFor polls until the latest dialog is an AppCompat AlertDialog; the safe cast yields
        // null for any other dialog, so waiting continues.
        waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The intent started after OK is taken from the splash's own shadow and passed to open
        // along with the trips home class.
        open(TripPlansNavigationActivity::class.java, waitFor { shadowOf(splash).nextStartedActivity })

        // A signed-in traveller comes back to the trip last opened from the trips list.
        val userId = ServiceLocator.authenticationService.login("friend@example.com", "Friend1!", null).await().single().userId
        // The trip reports, the startup data and the current trip id are each awaited before the
        // start, so the routing below finds them in place; 1001 is the trip set as current and the
        // id expected back.
        ServiceLocator.tripService.refreshTripReports(UserAuthorization(userId)).await()
        ServiceLocator.aggregateService.appStartupData(TripUserAuthorization(userId, 5003, 1001), true, true, true, null).await()
        ServiceLocator.tripService.setCurrentTripId(userId, 1001).await()
        val toTrip = startAndFollow(SplashActivity::class.java)
        assertEquals(TripDaysActivity::class.java.name, toTrip.component!!.className)
        // getLongExtra returns -1 when the extra is missing, which cannot equal 1001, so a missing
        // id fails too.
        assertEquals(1001L, toTrip.getLongExtra("tripId", -1))

        // Signed out, the trip last viewed by its key opens again, once it is stored: through the
        // tagged trip sign-in, as its events are private.
        ServiceLocator.userService.logout().await()
        ServiceLocator.aggregateService.appStartupData(TripKeyAuthorization("KYOTO25", null), true, true, true, null).await()
        // commit writes the preference synchronously, unlike apply, so the key is stored before
        // the start reads preferences.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(LastViewedTripKeyKey, "KYOTO25").commit()
        val byKey = startAndFollow(SplashActivity::class.java)
        assertEquals(TaggedTripLoginActivity::class.java.name, byKey.component!!.className)
        // 1002 is the trip the key opens, distinct from the signed-in trip 1001 checked before.
        assertEquals(1002L, byKey.getLongExtra("tripId", -1))
    }
}
