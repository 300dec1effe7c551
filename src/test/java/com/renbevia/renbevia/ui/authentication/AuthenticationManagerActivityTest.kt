/*
 * Drives the Compose sign-in flow of AuthenticationManagerActivity, which the compose rule
 * launches, against StandInServer, then checks the activity it starts. Fields are found by their
 * order among nodes with a set-text action, so the e-mail must come first and the password second.
 */
package com.renbevia.renbevia.ui.authentication

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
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
import standin.server.StandInServer

/**
 * Signing in from the Compose authentication flow with a seeded Cognito user opens the trips list
 * for that user.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationManagerActivityTest {
    @get:Rule
    val compose = createAndroidComposeRule<AuthenticationManagerActivity>()

    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun signingInOpensTheTripsList() {
        compose.onNode(hasClickAction() and hasText("Sign in")).performClick()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("friend@example.com")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Friend1!")
        compose.onNode(hasClickAction() and hasText("Log in")).performClick()
        // The sleep gives the background sign-in time between checks. Peeking leaves the started
        // intent queued for the read below.
        compose.waitUntil(20_000) {
            Thread.sleep(50)
            shadowOf(compose.activity).peekNextStartedActivity() != null
        }

        // nextStartedActivity now pops the intent the wait saw. Its authorization's user id must
        // equal the id expected for this account.
        val next = shadowOf(compose.activity).nextStartedActivity
        assertEquals(TripPlansNavigationActivity::class.java.name, next.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(102L, next.getParcelableExtra<UserAuthorization>(EXTRA_USER_AUTHORIZATION)!!.userId)
    }
}
