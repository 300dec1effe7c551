/*
 * Runs a password reset on the Compose screens from end to end. It requests a code for an e-mail,
 * reads the code back from the log, sets a new password, then signs in with it. Each step waits
 * for the next screen's text before typing, because the requests complete asynchronously. The code
 * comes from ShadowLog, so the test depends on the log tag and on the code being the last six
 * characters of the newest message under it.
 */
package com.renbevia.renbevia.ui.authentication

import com.renbevia.tap
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.renbevia.renbevia.core.TripPlansNavigationActivity
import com.renbevia.renbevia.core.uibases.EXTRA_USER_AUTHORIZATION
import com.renbevia.travefycommon.UserAuthorization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.server.StandInServer

/**
 * A forgotten password is reset with the e-mailed code on the Compose screens, after which the
 * user signs in with the new password.
 */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<AuthenticationManagerActivity>()

    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun resettingThePasswordLetsTheUserSignInWithTheNewOne() {
        compose.tap("Sign in")
        compose.tap("Forgot password?")
        compose.onNode(hasSetTextAction()).performTextInput("friend@example.com")
        compose.tap("Send reset email")
        // The new-password field appearing marks that the code was sent, so the log holds it by
        // now.
        compose.waitUntil(20_000) { Thread.sleep(50); compose.onAllNodesWithText("New password").fetchSemanticsNodes().isNotEmpty() }

        // The newest entry under the tag is used, and the code must be its final six characters.
        val code = ShadowLog.getLogsForTag("CognitoStandIn").last().msg.takeLast(6)
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(code)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Renewed1!")
        compose.tap("Reset password")
        compose.waitUntil(20_000) { Thread.sleep(50); compose.onAllNodesWithText("Success").fetchSemanticsNodes().isNotEmpty() }
        // Dismissing the success dialog returns to the sign-in fields, which are filled next by
        // order.
        compose.onNode(hasClickAction() and hasText("OK")).performClick()

        compose.onAllNodes(hasSetTextAction())[0].performTextInput("friend@example.com")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Renewed1!")
        compose.tap("Log in")
        compose.waitUntil(20_000) {
            Thread.sleep(50)
            shadowOf(compose.activity).peekNextStartedActivity() != null
        }

        val next = shadowOf(compose.activity).nextStartedActivity
        assertEquals(TripPlansNavigationActivity::class.java.name, next.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(102L, next.getParcelableExtra<UserAuthorization>(EXTRA_USER_AUTHORIZATION)!!.userId)
    }
}
