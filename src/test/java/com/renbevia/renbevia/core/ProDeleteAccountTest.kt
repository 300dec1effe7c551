/*
 * Drives the Pro activity through the drawer's delete-account item and its confirmation dialog
 * against StandInServer, then checks three effects: the authentication screen was started, no
 * logged-in user remains locally, and a new login with the same credentials fails. The server is
 * started before and stopped after each test, so every run begins from the server's initial data.
 * The test signs in through ServiceLocator first, because the activity's intent needs the returned
 * user id.
 */
package com.renbevia.renbevia.core

import android.os.Looper
import com.renbevia.await
import com.renbevia.renbevia.R
import com.renbevia.renbevia.ui.authentication.AuthenticationManagerActivity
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
import standin.server.StandInServer
import android.content.DialogInterface
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.Assert.assertNull

/**
 * Deleting the account from the Pro drawer, once confirmed, removes the user on the server and
 * signs out to the authentication screen.
 */
@RunWith(RobolectricTestRunner::class)
class ProDeleteAccountTest {
    /**
     * Runs before every test, so the sign-in inside the test finds the server up.
     */
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun confirmedDeletionSignsOut() {
        // single() throws unless the login result holds exactly one element; its userId builds the
        // authorization the activity is opened with.
        val userId = ServiceLocator.authenticationService.login("colleague@example.com", "Colleague1!", null).await().single().userId
        val intent = ProNavigationActivity.defaultIntent(RuntimeEnvironment.getApplication(), UserAuthorization(userId))
        val activity = Robolectric.buildActivity(ProNavigationActivity::class.java, intent).setup().get()
        // Idling the main looper runs the work posted during setup before the drawer is used.
        shadowOf(Looper.getMainLooper()).idle()

        // Fires the menu item as if tapped, with no flags, so the drawer itself never has to be
        // opened.
        activity.navigationView.menu.performIdentifierAction(R.id.deleteAccount, 0)
        shadowOf(Looper.getMainLooper()).idle()
        // Takes the dialog the delete item just opened; the cast throws if the latest dialog is
        // not an AppCompat AlertDialog.
        val confirm = ShadowAlertDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Polls for up to 10 000 ms, idling the main looper every 10 ms, until the activity
        // finishes; a timeout does not fail here, the assertions below do.
        val end = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // Drains every intent the activity started: nextStartedActivity removes one per call and
        // returns null when none is left, which ends the sequence, so two starts give a two-item
        // list.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()
        // The list itself is the failure message, so a miss shows what was started instead.
        assertTrue(started.toString(), AuthenticationManagerActivity::class.java.name in started)
        assertNull(ServiceLocator.userService.appStartupOnlyFindLoggedIn())
        // The server no longer knows the user: signing in again fails.
        assertTrue(runCatching { ServiceLocator.authenticationService.login("colleague@example.com", "Colleague1!", null).await() }.isFailure)
    }
}
