/*
 * Signs up a pro through the Compose flow and picks a business type from a dropdown. It then
 * confirms the e-mailed code read from the log and expects ProNavigationActivity. The user id in
 * the started intent is looked up in StandInServer.users, which ties the new account to the e-mail
 * typed at sign-up.
 */
package com.renbevia.renbevia.ui.authentication

import com.renbevia.tap
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.renbevia.renbevia.core.ProNavigationActivity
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
 * The Pro flavor (run with -Dapp.id=com.renbevia.pro): a new pro signs up with a phone number and
 * business type, confirms the e-mailed code and lands on the Pro home.
 */
@RunWith(RobolectricTestRunner::class)
class ProCreateAccountScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<AuthenticationManagerActivity>()

    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun signingUpAndConfirmingOpensTheProHome() {
        compose.tap("Sign up")
        // Name, e-mail and phone come first among the text fields, in screen order.
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextInput("Paula Planner")
        fields[1].performTextInput("paula@example.com")
        // performTextReplacement clears whatever the phone field holds before writing the digits.
        fields[2].performTextReplacement("5035550183")
        compose.onNode(hasText("Business type")).performScrollTo().performClick()
        compose.onNode(hasClickAction() and hasText("Tour Operator")).performClick()
        // The password field is looked up again after the dropdown closes, as the fourth text
        // field.
        compose.onAllNodes(hasSetTextAction())[3].performTextInput("PaulaPass1!")
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.tap("Create account")
        // Sign-up is done once the Verify email screen shows, and only then is the code in the
        // log.
        compose.waitUntil(20_000) { Thread.sleep(50); compose.onAllNodesWithText("Verify email").fetchSemanticsNodes().isNotEmpty() }

        // As in the reset flow, the code is the last six characters of the newest log message
        // under this tag.
        val code = ShadowLog.getLogsForTag("CognitoStandIn").last().msg.takeLast(6)
        compose.onNode(hasSetTextAction()).performTextInput(code)
        compose.tap("Verify email")
        compose.waitUntil(20_000) {
            Thread.sleep(50)
            shadowOf(compose.activity).peekNextStartedActivity() != null
        }

        val next = shadowOf(compose.activity).nextStartedActivity
        assertEquals(ProNavigationActivity::class.java.name, next.component!!.className)
        @Suppress("DEPRECATION")
        val userId = next.getParcelableExtra<UserAuthorization>(EXTRA_USER_AUTHORIZATION)!!.userId
        // single fails unless exactly one user has that id, and that user's username must be the
        // typed e-mail.
        assertEquals("paula@example.com", StandInServer.users.single { it.id == userId }.username)
    }
}
