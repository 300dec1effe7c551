package com.renbevia.renbevia.login

import android.view.View
import android.widget.TextView
import com.amplifyframework.auth.cognito.StandInUserPool
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.SplashActivity
import com.renbevia.renbevia.trips.PersonalTripsActivity
import com.renbevia.renbevia.core.uibases.EXTRA_USER_AUTHORIZATION
import com.renbevia.settle
import com.renbevia.startAndFollow
import com.renbevia.texts
import com.renbevia.travefycommon.UserAuthorization
import com.renbevia.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.server.StandInServer

/**
 * The personal flavor (run with -Dapp.id=com.renbevia.go): the log-in cards show one set of
 * controls, a password is reset across a rotation, and a new user signs up and lands on their
 * trips list.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalSignUpTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun signingUpOpensTheNewUsersTrips() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java, startAndFollow(SplashActivity::class.java)).setup()
        var login = screen.get()
        // Collects the visible, non-empty texts under the card, depth first, so each list compares
        // in layout order and the hidden cards don't count.
        fun shown() = texts(login.findViewById(R.id.login_cardContent)!!).filter { it.isNotEmpty() }
        assertEquals(listOf("Show", "Log in", "Forgot password?", "Sign up"), shown())
        login.findViewById<View>(R.id.fragment_login_button_reset_password)!!.performClick()
        // Gives the fragment replace and its animation about half a second to finish.
        settle(5)
        assertEquals(listOf("Enter the email address of your account. We'll email you a code to reset your password.", "Send reset email", "Return to sign in"), shown())
        // The reset card, recreated as on a rotation, still resets the password of the account asked for.
        login.findViewById<TextView>(R.id.fragmentForgotPassword_email)!!.text = "friend@example.com"
        login.findViewById<View>(R.id.fragmentForgotPassword_tapSubmit)!!.performClick()
        // The code field appearing shows that the reset request went out and the card moved on to
        // the code step.
        waitFor { login.findViewById<View>(R.id.login_reset_password_fragment_edittext_confirmation_code) }
        // Recreating the activity here checks that the reset card keeps the address it was asked
        // for.
        login = screen.recreate().get()
        // Takes the newest log line for this address; its last six characters are the code.
        val code = ShadowLog.getLogsForTag("CognitoStandIn").last { "friend@example.com" in it.msg }.msg.takeLast(6)
        login.findViewById<TextView>(R.id.login_reset_password_fragment_edittext_confirmation_code)!!.text = code
        login.findViewById<TextView>(R.id.login_reset_password_fragment_edittext_newpassword)!!.text = "Renewed1!xyz"
        login.findViewById<View>(R.id.login_reset_password_fragment_button_submit)!!.performClick()
        // The sign-up button appearing again means the reset finished and the card is back on
        // sign-in.
        waitFor { login.findViewById<View>(R.id.fragment_login_button_sign_up) }
        // Reads the pool directly, so this proves the new password was stored and not just
        // accepted by the UI.
        assertEquals("Renewed1!xyz", StandInUserPool.find("friend@example.com")!!.password)
        login.findViewById<View>(R.id.fragment_login_button_sign_up)!!.performClick()
        settle(5)

        login.findViewById<TextView>(R.id.login_createaccount_edittext_name)!!.text = "Nora New"
        login.findViewById<TextView>(R.id.login_createaccount_edittext_email)!!.text = "nora@example.com"
        // With a short password like "abc", the submit button must stay disabled even after the
        // terms are accepted.
        login.findViewById<TextView>(R.id.login_createaccount_edittext_password)!!.text = "abc"
        login.findViewById<View>(R.id.signup_fragment_terms_and_conditions)!!.performClick()
        val submit = login.findViewById<View>(R.id.fragment_create_account_button_submit)!!
        assertFalse(submit.isEnabled)
        // The form re-checks as the password is typed, so a valid password enables submit without
        // any other action.
        login.findViewById<TextView>(R.id.login_createaccount_edittext_password)!!.text = "NoraPass1!"
        assertTrue(submit.isEnabled)
        // Exactly one "Create an account" text must be visible, so the card shows one set of
        // controls.
        assertEquals(1, shown().count { it == "Create an account" })
        submit.performClick()

        val toTrips = waitFor { shadowOf(login).nextStartedActivity }
        assertEquals(PersonalTripsActivity::class.java.name, toTrips.component!!.className)
        // The single-argument getParcelableExtra is deprecated on newer APIs.
        @Suppress("DEPRECATION")
        val userId = toTrips.getParcelableExtra<UserAuthorization>(EXTRA_USER_AUTHORIZATION)!!.userId
        // Ties the intent's user id to the new server user by username, so the trips list opens
        // for the account just created.
        assertEquals("nora@example.com", StandInServer.users.single { it.id == userId }.username)
    }
}
