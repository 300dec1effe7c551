package com.renbevia.renbevia.ui.authentication

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.renbevia.tap
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The Pro flavor (run with -Dapp.id=com.renbevia.pro), with no server to reach: the sign-up form
 * can't load its business types, and says so instead of waiting for them.
 */
@RunWith(RobolectricTestRunner::class)
class ProCreateAccountOfflineTest {
    @get:Rule
    val compose = createAndroidComposeRule<AuthenticationManagerActivity>()

    @Test
    fun aFailedBusinessTypeLoadIsShown() {
        compose.tap("Sign up")
        compose.waitUntil(20_000) { Thread.sleep(50); compose.onAllNodesWithText("There was an error creating your account. Please try again later.").fetchSemanticsNodes().isNotEmpty() }
    }
}
