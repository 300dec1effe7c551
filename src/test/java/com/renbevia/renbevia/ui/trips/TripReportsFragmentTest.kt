/*
 * Signs in through the authentication service and opens TripPlansNavigationActivity for the
 * returned user. It reads trip names from the Compose semantics tree of the TripReportsFragment
 * inside its NavHostFragment. The local settle helper alternates main-looper idling with real
 * sleeps, because results come from background requests as well as main-thread work. After the
 * first traveller logs out from the drawer, a second sign-in must see only its own trips, so names
 * left from the first would fail the check.
 */
package com.renbevia.renbevia.ui.trips

import android.os.Looper
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.navigation.NavigationView
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.TripPlansNavigationActivity
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.travefycommon.UserAuthorization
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
 * A signed-in traveller lands on the trip plans home, whose trips list shows the trips the REST
 * stand-in lists for that traveller, and none of a traveller who logged out before.
 */
@RunWith(RobolectricTestRunner::class)
class TripReportsFragmentTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun showsTheTripsOfTheSignedInTraveller() {
        // The traveller's two trips are stored; logging out from the drawer leaves neither for the next user.
        val traveller = home("traveller@example.com", "Traveller1!")
        // Sorted because this check is about which trips show, not their order.
        assertEquals(listOf("Kyoto in Spring", "Lisbon & Porto"), tripNames(traveller).sorted())
        traveller.findViewById<NavigationView>(R.id.tripplans_drawer_navigationview)!!.menu.performIdentifierAction(R.id.userLogout, 0)
        // Logging out finishes the activity. Waiting for that lets the logout's work complete
        // before the next sign-in.
        settle { traveller.isFinishing }

        // The stand-in lists only the trip that friend is a member of.
        assertEquals(listOf("Lisbon & Porto"), tripNames(home("friend@example.com", "Friend1!")))
    }

    /** Signs in and opens the trip plans home, as the sign-in does. */
    private fun home(email: String, password: String): TripPlansNavigationActivity {
        var userId: Long? = null
        // The subscription sets userId when the login emits, and settle waits for it. The !! below
        // fails if it never came within the limit.
        ServiceLocator.authenticationService.login(email, password, null).subscribe { userId = it.userId }
        settle { userId != null }
        val intent = TripPlansNavigationActivity.defaultIntent(RuntimeEnvironment.getApplication(), UserAuthorization(userId!!))
        // A condition that never holds makes settle run all fifty rounds, about 5 s of real time,
        // so the trips can load before the list is read.
        return Robolectric.buildActivity(TripPlansNavigationActivity::class.java, intent).setup().get().also { settle { false } }
    }

    /** The seeded trips' names that the home's trips list shows. */
    private fun tripNames(activity: TripPlansNavigationActivity): List<String> {
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.tripplans_navigation_fragment) as NavHostFragment
        // The primary navigation fragment is the destination on screen, expected to be the trips
        // list.
        val fragment = navHost.childFragmentManager.primaryNavigationFragment as TripReportsFragment
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            // A node's Text property is a list of strings, joined with spaces into one entry.
            node.config.getOrNull(SemanticsProperties.Text)?.let { texts += it.joinToString(" ") }
            node.children.forEach(::collect)
        }
        // Robolectric draws nothing, so the layout that a frame's draw would do is done here.
        val composeRoot = (fragment.view as ViewGroup).getChildAt(0) as ViewRootForTest
        composeRoot.measureAndLayoutForTest()
        collect(composeRoot.semanticsOwner.unmergedRootSemanticsNode)
        // Only the known trip names are kept, so titles, buttons and other texts in the tree are
        // dropped; names stay in tree order.
        return texts.filter { it in setOf("Lisbon & Porto", "Kyoto in Spring", "Patagonia Proposal") }
    }

    /** Lets the main looper and the background requests run until [done], for 5 s at most. */
    private fun settle(done: () -> Boolean) {
        // Fifty rounds of 100 ms looper time plus a 100 ms sleep. On time-out it returns without
        // failing and leaves the assertions to catch it.
        repeat(50) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }
}
