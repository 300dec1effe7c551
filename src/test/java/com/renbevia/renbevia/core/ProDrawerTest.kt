package com.renbevia.renbevia.core

import android.os.Looper
import com.renbevia.await
import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.authentication.AuthenticationManagerActivity
import com.renbevia.repositoriesimpl.extensions.findById
import com.renbevia.repositoriesimpl.models.User
import com.renbevia.repositoriesimpl.repositories.implementations.writeTransaction
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.travefycommon.UserAuthorization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import rx.Observable
import rx.schedulers.Schedulers
import standin.server.StandInServer

/**
 * The Pro drawer: it shows the signed-in pro as stored, hides "upgrade" when a plan is chosen,
 * opens the support conversations, and logging out returns to the authentication screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProDrawerTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun drawerShowsUserContactsSupportAndLogsOut() {
        // await runs the main looper until login ends. single() fails unless login emitted exactly
        // one result.
        val userId = ServiceLocator.authenticationService.login("pro@example.com", "ProAgent1!", null).await().single().userId
        val intent = ProNavigationActivity.defaultIntent(RuntimeEnvironment.getApplication(), UserAuthorization(userId))
        val activity = Robolectric.buildActivity(ProNavigationActivity::class.java, intent).setup().get()
        // Runs the posted main-thread work so the header is bound before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        val drawer = activity.navigationView
        val header = drawer.getHeaderView(0)
        assertEquals("pro@example.com", header.findViewById<android.widget.TextView>(R.id.emailTextView)!!.text.toString())
        assertEquals("Pat Pro", header.findViewById<android.widget.TextView>(R.id.nameTextView)!!.text.toString())
        assertFalse(drawer.menu.findItem(R.id.upgradeAccount).isVisible)
        // The header follows the user: a name stored later shows too.
        Observable.fromCallable { writeTransaction { it.findById(User::class, userId)!!.fullName = "Pat Pro-Lee" } }.subscribeOn(Schedulers.io()).await()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Pat Pro-Lee", header.findViewById<android.widget.TextView>(R.id.nameTextView)!!.text.toString())

        // performIdentifierAction fires the menu item the same way a tap would.
        drawer.menu.performIdentifierAction(R.id.contact, 0)
        // If the assertion fails, its message lists every Intercom log, which shows what was
        // logged instead.
        assertTrue(ShadowLog.getLogsForTag("Intercom").toString(), ShadowLog.getLogsForTag("Intercom").any { it.msg.startsWith("Conversations list") })

        drawer.menu.performIdentifierAction(R.id.userLogout, 0)
        // Logout finishes asynchronously, so the test runs the looper for up to 10 s until the
        // activity is finishing.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Drains every started intent until none is left, because more than one may have been
        // started. The assertion then only needs the authentication screen to be among them.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(started.toString(), AuthenticationManagerActivity::class.java.name in started)
        assertTrue(activity.isFinishing)
    }
}
