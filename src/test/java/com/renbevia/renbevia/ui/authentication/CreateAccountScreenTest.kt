/*
 * Moves from the sign-in screen to sign-up on the Compose flow and fills name, e-mail and password
 * by field order. It then accepts the one toggleable control and creates the account against
 * StandInServer. The started TripPlansNavigationActivity intent must carry a user id outside the
 * listed ids, which shows a new user was made rather than an existing one signed in.
 */
package com.renbevia.renbevia.ui.authentication

import com.renbevia.tap
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import com.renbevia.renbevia.core.TripPlansNavigationActivity
import com.renbevia.renbevia.core.uibases.EXTRA_USER_AUTHORIZATION
import com.renbevia.travefycommon.UserAuthorization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * Creating an account on the Compose create-account screen signs the new user in and opens the
 * trips list for that user.
 */
@RunWith(RobolectricTestRunner::class)
class CreateAccountScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<AuthenticationManagerActivity>()

    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun creatingAnAccountOpensTheTripsListOfTheNewUser() {
        compose.tap("Sign in")
        compose.tap("Sign up")
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("New Traveller")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("new@example.com")
        compose.onAllNodes(hasSetTextAction())[2].performTextInput("NewPass1!")
        // The toggle may sit below the visible area, so it is scrolled into view before the click.
        // onNode fails unless exactly one toggleable node exists.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.tap("Create account")
        // Peeking leaves the started intent in the queue, so nextStartedActivity below still
        // returns it.
        compose.waitUntil(20_000) {
            Thread.sleep(50)
            shadowOf(compose.activity).peekNextStartedActivity() != null
        }

        val next = shadowOf(compose.activity).nextStartedActivity
        assertEquals(TripPlansNavigationActivity::class.java.name, next.component!!.className)
        @Suppress("DEPRECATION")
        val userId = next.getParcelableExtra<UserAuthorization>(EXTRA_USER_AUTHORIZATION)!!.userId
        // The message carries the id, so a failure shows which user came back.
        assertTrue("a new user, not a seeded one: $userId", userId !in listOf(101L, 102L, 201L))
    }
}
