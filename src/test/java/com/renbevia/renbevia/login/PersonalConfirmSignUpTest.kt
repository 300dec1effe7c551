package com.renbevia.renbevia.login

import android.view.View
import android.widget.TextView
import com.amplifyframework.auth.cognito.StandInUserPool
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.SplashActivity
import com.renbevia.renbevia.trips.PersonalTripsActivity
import com.renbevia.startAndFollow
import com.renbevia.texts
import com.renbevia.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.server.StandInServer

/**
 * The personal flavor (run with -Dapp.id=com.renbevia.go): a user whose sign-up is not yet confirmed
 * signs in, mistypes the e-mailed code and is told so, then (after a rotation) types the code and
 * lands on the trips list.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalConfirmSignUpTest {
    @Before
    fun startServers() {
        StandInServer.start()
        // Because confirmed = false, signing in leads to the e-mail verification card instead of
        // the trips list.
        StandInUserPool.addUser("una@example.com", "UnaPass1!", mapOf("name" to "Una Unconfirmed"), confirmed = false)
    }

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun aMistypedCodeIsToldAndTheRightOneSignsIn() {
        // The splash screen runs until it starts something, and that intent builds LoginActivity.
        // The controller is kept so the screen can be recreated later.
        val screen = Robolectric.buildActivity(LoginActivity::class.java, startAndFollow(SplashActivity::class.java)).setup()
        var login = screen.get()
        login.findViewById<TextView>(R.id.fragment_signup_edit_text_username)!!.text = "una@example.com"
        login.findViewById<TextView>(R.id.fragment_signup_edit_text_password)!!.text = "UnaPass1!"
        login.findViewById<View>(R.id.fragment_login_button_sign_in)!!.performClick()

        // The code field appearing is the sign that the card has switched to e-mail verification.
        val code = waitFor { login.findViewById<TextView>(R.id.editTextFragmentEmailVerificationConfirmationCode) }
        // This is a code the test expects the pool to reject.
        code.text = "000000"
        login.findViewById<View>(R.id.buttonFragmentEmailVerificationSubmit)!!.performClick()
        waitFor { texts(login.window.decorView).find { it.startsWith("Something went wrong.") } }
        // Filtering all texts shows that exactly one error message appears, not one per card or
        // view.
        assertEquals(listOf("Something went wrong. Check that you have the correct code and try again."),
            texts(login.window.decorView).filter { it.startsWith("Something went wrong.") })

        // Recreated as on a rotation, the card still confirms this sign-up.
        login = screen.recreate().get()
        // The resend runs on the recreated activity, which shows that the confirm-sign-up card
        // survived with its LogInInfo.
        login.findViewById<View>(R.id.buttonFragmentEmailVerificationResendCode)!!.performClick()
        // lastOrNull picks the newest SIGN_UP log line for this address, so the resent code is
        // used rather than an earlier one. The code is the last six characters of that line.
        val sent = waitFor { ShadowLog.getLogsForTag("CognitoStandIn").lastOrNull { "una@example.com (SIGN_UP)" in it.msg } }
        login.findViewById<TextView>(R.id.editTextFragmentEmailVerificationConfirmationCode)!!.text = sent.msg.takeLast(6)
        login.findViewById<View>(R.id.buttonFragmentEmailVerificationSubmit)!!.performClick()

        // This waits until the confirmed sign-in starts the next screen.
        val toTrips = waitFor { shadowOf(login).nextStartedActivity }
        assertEquals(PersonalTripsActivity::class.java.name, toTrips.component!!.className)
    }
}
