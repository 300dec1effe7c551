/*
 * Signs a pro in through the authentication service and launches TripPlansNavigationActivity with
 * ActivityScenario. The search field, sort sheet and filter sheet are worked through the empty
 * compose rule, which reaches the activity's Compose content. shown() orders names by the top of
 * each name's bounds, so order is judged by screen position rather than tree order. Each step
 * waits for the expected list and then asserts, so a time-out still reports the names actually
 * shown.
 */
package com.renbevia.renbevia.ui.trips

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import com.renbevia.await
import com.renbevia.renbevia.core.TripPlansNavigationActivity
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.travefycommon.UserAuthorization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.server.StandInServer

/**
 * A pro on the trips list narrows it by typing a search, reorders it from the sort sheet and
 * filters it from the filter sheet, the list following each choice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp") // tall enough for the whole list
class TripReportsSearchSortFilterTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun searchSortAndFilterTheTrips() {
        // single requires exactly one result from the login.
        val userId = ServiceLocator.authenticationService.login("pro@example.com", "ProAgent1!", null).await().single().userId
        ActivityScenario.launch<TripPlansNavigationActivity>(
            TripPlansNavigationActivity.defaultIntent(RuntimeEnvironment.getApplication(), UserAuthorization(userId)))
        val all = listOf("Lisbon & Porto", "Kyoto in Spring", "Patagonia Proposal")
        // The trip names the list shows, top to bottom.
        fun shown() = all.flatMap { name -> compose.onAllNodes(hasText(name), useUnmergedTree = true).fetchSemanticsNodes().map { it.boundsInRoot.top to name } }
            .sortedBy { it.first }.map { it.second }
        // runCatching swallows the wait's time-out, so the assertion that follows fails with both
        // the expected and the shown names.
        fun expect(names: List<String>) = runCatching { compose.waitUntil(10_000) { Thread.sleep(20); shown() == names } }.also { assertEquals(names, shown()) }
        // Waits for all three trips before searching, so the narrowing is measured against the
        // full list.
        compose.waitUntil(10_000) { Thread.sleep(20); shown().size == 3 }

        // One search field: typing narrows the list, its clear button brings all back.
        compose.onNode(hasSetTextAction()).performTextInput("kyo")
        expect(listOf("Kyoto in Spring"))
        // The clear button is the clickable node whose ancestor is the search field.
        compose.onNode(hasClickAction() and hasAnyAncestor(hasSetTextAction())).performClick()
        compose.waitUntil(10_000) { Thread.sleep(20); shown().size == 3 }

        // The sort button is labelled with the current sort, and tapping it opens the sheet of
        // options.
        compose.onNode(hasClickAction() and hasText("Recently updated")).performClick()
        compose.onNode(hasClickAction() and hasText("Name, Z to A")).performClick()
        expect(listOf("Patagonia Proposal", "Lisbon & Porto", "Kyoto in Spring"))
        // After the choice the button reads Name, Z to A, so that label is tapped to reopen the
        // sheet.
        compose.onNode(hasClickAction() and hasText("Name, Z to A")).performClick()
        compose.onNode(hasClickAction() and hasText("Name, A to Z")).performClick()
        expect(listOf("Kyoto in Spring", "Lisbon & Porto", "Patagonia Proposal"))

        compose.onNode(hasClickAction() and hasText("Filter")).performClick()
        compose.onNode(hasClickAction() and hasText("Past")).performClick()
        expect(listOf("Patagonia Proposal"))
        // Tapping Past again clears the filter, which restores the A to Z order chosen before.
        compose.onNode(hasClickAction() and hasText("Past")).performClick()
        expect(listOf("Kyoto in Spring", "Lisbon & Porto", "Patagonia Proposal"))
    }
}
