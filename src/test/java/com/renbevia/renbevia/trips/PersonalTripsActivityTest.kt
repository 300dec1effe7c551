/*
 * Walks the personal app from SplashActivity through LoginActivity into PersonalTripsActivity and
 * on to TripDaysActivity. Each step builds the next activity from the Intent the previous one
 * started. follow drains the shadow activity's started intents until one matches, so intents that
 * don't match are dropped along the way. The trip list is read through names(), which measures and
 * lays out the RecyclerView at 1080 by 1920 before reading rows. Search, sort and the drawer all
 * act on that one activity, so each assertion sees the state the step before left.
 */
package com.renbevia.renbevia.trips

import com.renbevia.waitFor
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.SplashActivity
import com.renbevia.renbevia.login.LoginActivity
import com.renbevia.renbevia.trip.itinerary.days.TripDaysActivity
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.startAndFollow
import com.renbevia.texts
import com.renbevia.travefycommon.TripUserAuthorization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.server.StandInServer

/**
 * The personal flavor (run with -Dapp.id=com.renbevia.go): from the launcher to sign-in, then the
 * signed-in traveller's trip list with its drawer header, search, sort, a trip opened, and the
 * account deleted.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalTripsActivityTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun signInThenSearchSortOpenATripAndDeleteTheAccount() {
        val toLogin = startAndFollow(SplashActivity::class.java)
        assertEquals(LoginActivity::class.java.name, toLogin.component!!.className)

        val login = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup().get()
        login.findViewById<TextView>(R.id.fragment_signup_edit_text_username)!!.text = "traveller@example.com"
        login.findViewById<TextView>(R.id.fragment_signup_edit_text_password)!!.text = "Traveller1!"
        login.findViewById<TextView>(R.id.fragment_login_button_sign_in)!!.performClick()
        // The sign-in completes asynchronously, so the next activity is awaited rather than read
        // at once; any started intent is accepted.
        val toTrips = follow(login) { true }
        assertEquals(PersonalTripsActivity::class.java.name, toTrips.component!!.className)

        val trips = Robolectric.buildActivity(PersonalTripsActivity::class.java, toTrips).setup().get()
        // The trips list lives in the ViewPager's first page, found by the tag
        // FragmentPagerAdapter gives page 0: android:switcher, the pager's id and the position.
        val list = trips.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.trips_activity_viewpager}:0")!!
            .requireView().findViewById<RecyclerView>(R.id.trips_fragment_recyclerview)!!
        fun names(): List<String> {
            // Measuring and laying out by hand binds rows after the adapter changes, so a search
            // or sort shows in the children read next.
            list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
            return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.trips_trip_listitem_textview_name)!!.text.toString() }
        }
        // Waits until the list holds two rows, because the trips load after setup.
        waitFor { names().takeIf { it.size == 2 } }
        // The traveller's two trips, earliest start first.
        assertEquals(listOf("Kyoto in Spring", "Lisbon & Porto"), names())

        val header = trips.findViewById<NavigationView>(R.id.trips_activity_navigationview)!!.getHeaderView(0)
        assertEquals("Tess Traveller", header.findViewById<TextView>(R.id.drawer_header_textview_name)!!.text.toString())
        assertEquals("traveller@example.com", header.findViewById<TextView>(R.id.drawer_header_textview_email)!!.text.toString())

        val search = trips.findViewById<Toolbar>(R.id.toolbar)!!.menu.findItem(R.id.menu_search).actionView as SearchView
        search.setQuery("lis", false)
        assertEquals(listOf("Lisbon & Porto"), names())
        // A query matching no trip shows the no-matches title instead of rows.
        search.setQuery("zzz", false)
        assertTrue(trips.getString(R.string.trip_reports_no_matches_title) in texts(trips.window.decorView))
        // Clearing the query brings back both trips before sorting, so the sort check sees both.
        search.setQuery("", false)

        shadowOf(trips).clickMenuItem(R.id.menu_sort_name_descending)
        assertEquals(listOf("Lisbon & Porto", "Kyoto in Spring"), names())

        // After the descending sort the first child is Lisbon & Porto, so this opens that trip;
        // the extras checked below must match it.
        list.getChildAt(0).performClick()
        val toDays = follow(trips) { true }
        assertEquals(TripDaysActivity::class.java.name, toDays.component!!.className)
        assertEquals(1001L, toDays.getLongExtra("tripId", -1))
        val authorization = toDays.getParcelableExtra<TripUserAuthorization>("tripAuthorization")!!
        // The three ids are compared in the order user, trip user, trip.
        assertEquals(listOf(101L, 5002L, 1001L), listOf(authorization.userId, authorization.tripUserId, authorization.tripId))

        // Deleting the account from the drawer, once confirmed, signs out to the login screen.
        trips.findViewById<NavigationView>(R.id.trips_activity_navigationview)!!.menu.performIdentifierAction(R.id.menu_drawer_delete_account, 0)
        // Deleting asks for confirmation in an AlertDialog. waitFor repeats until that dialog
        // exists, and its positive button confirms.
        waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Intents other than the one for LoginActivity are skipped until the login screen is
        // started.
        follow(trips) { it.component?.className == LoginActivity::class.java.name }
        // After deletion the user service finds no logged-in user.
        assertNull(ServiceLocator.userService.appStartupOnlyFindLoggedIn())
    }

    /** The first activity that [activity] starts and [matches], within 20 s. */
    private fun follow(activity: Activity, matches: (Intent) -> Boolean): Intent =
        waitFor { generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull(matches) }
}
