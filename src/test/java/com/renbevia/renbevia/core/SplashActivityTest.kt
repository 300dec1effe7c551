package com.renbevia.renbevia.core

import androidx.preference.PreferenceManager
import com.renbevia.await
import com.renbevia.renbevia.login.TaggedTripLoginActivity
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.renbevia.ui.authentication.AuthenticationManagerActivity
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.startAndFollow
import com.renbevia.travefycommon.LastViewedTripKeyKey
import com.renbevia.travefycommon.TripKeyAuthorization
import com.renbevia.travefycommon.TripUserAuthorization
import com.renbevia.travefycommon.UserAuthorization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/**
 * The app's start, from the launcher activity: where a new install, a signed-in traveller and a
 * stored trip key each land.
 */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun startRoutesByTheStoredUserAndTrip() {
        // A new install reaches the authentication screen.
        assertEquals(AuthenticationManagerActivity::class.java.name, startAndFollow(SplashActivity::class.java).component!!.className)

        // A signed-in traveller comes back to the trip last opened from the trips list.
        val userId = ServiceLocator.authenticationService.login("friend@example.com", "Friend1!", null).await().single().userId
        ServiceLocator.tripService.refreshTripReports(UserAuthorization(userId)).await()
        ServiceLocator.aggregateService.appStartupData(TripUserAuthorization(userId, 5003, 1001), true, true, true, null).await()
        ServiceLocator.tripService.setCurrentTripId(userId, 1001).await()
        val toTrip = startAndFollow(SplashActivity::class.java)
        assertEquals(TripDaysActivity::class.java.name, toTrip.component!!.className)
        assertEquals(1001L, toTrip.getLongExtra("tripId", -1))

        // Signed out, the trip last viewed by its key opens again, once it is stored: through the
        // tagged trip sign-in, as its events are private.
        ServiceLocator.userService.logout().await()
        ServiceLocator.aggregateService.appStartupData(TripKeyAuthorization("KYOTO25", null), true, true, true, null).await()
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
            .putString(LastViewedTripKeyKey, "KYOTO25").commit()
        val byKey = startAndFollow(SplashActivity::class.java)
        assertEquals(TaggedTripLoginActivity::class.java.name, byKey.component!!.className)
        assertEquals(1002L, byKey.getLongExtra("tripId", -1))
    }
}
