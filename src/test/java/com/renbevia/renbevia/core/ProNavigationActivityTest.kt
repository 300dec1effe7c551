package com.renbevia.renbevia.core

import com.renbevia.findText
import com.renbevia.settle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.renbevia.await
import com.renbevia.renbevia.R
import com.renbevia.renbevia.task.TaskDetailFragment
import com.renbevia.renbevia.tasks.TasksFragment
import com.renbevia.renbevia.ui.home.HomeFragment
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.travefycommon.UserAuthorization
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import standin.server.StandInServer

/**
 * The Pro home: a signed-in pro sees the analytics of their own trips on the home tab, the team's
 * tasks on the tasks tab's pages, and a task's detail. ProNavigationActivity asks no flavor, so this
 * runs in the default build too; `mvn test -Dapp.id=com.renbevia.pro` runs it as the Pro package.
 */
@RunWith(RobolectricTestRunner::class)
class ProNavigationActivityTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun homeAnalyticsTasksAndTaskDetail() {
        val userId = ServiceLocator.authenticationService.login("pro@example.com", "ProAgent1!", null).await().single().userId
        val intent = ProNavigationActivity.defaultIntent(RuntimeEnvironment.getApplication(), UserAuthorization(userId))
        val activity = Robolectric.buildActivity(ProNavigationActivity::class.java, intent).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.fragmentView) as NavHostFragment
        settle()

        // Home: the last 7 days of views of the pro's own trips (5, one in the 7 days before) by type.
        activity.findViewById<View>(R.id.inboxTab)!!.performClick()
        settle()
        val home = navHost.childFragmentManager.primaryNavigationFragment as HomeFragment
        val composeRoot = (home.view as ViewGroup).getChildAt(0) as ViewRootForTest
        composeRoot.measureAndLayoutForTest()
        val texts = mutableListOf<String>()
        fun collect(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.let { texts += it.joinToString(" ") }
            node.children.forEach(::collect)
        }
        collect(composeRoot.semanticsOwner.unmergedRootSemanticsNode)
        assertTrue(texts.toString(), texts.containsAll(listOf("Hello, Pat Pro", "Total trip views", "5", "+400.0%", "Client Itinerary", "3")))

        // Tasks: the Due page lists the overdue task; Upcoming the later ones by date; a row opens its detail.
        activity.findViewById<View>(R.id.tasksTab)!!.performClick()
        settle()
        assertEquals(listOf("Call Kim about Patagonia"), titles(activity))
        // Completing the only due task shows the all-done state in place of the no-tasks one.
        page(activity).getChildAt(0).findViewById<View>(R.id.imageButtonCompleted)!!.performClick()
        settle()
        val due = page(activity).parent as View
        assertEquals(listOf(View.GONE, View.VISIBLE), listOf(R.id.empty_tasks_view, R.id.tasks_completed_view).map { due.findViewById<View>(it)!!.visibility })
        findText(activity.window.decorView, "Upcoming")!!.performClick()
        settle()
        assertEquals(listOf("Confirm hotel deposit", "Send packing list", "Draft Iceland route"), titles(activity))
        page(activity).getChildAt(0).performClick()
        settle()
        val detail = navHost.childFragmentManager.primaryNavigationFragment as TaskDetailFragment
        assertEquals("Confirm hotel deposit", detail.requireView().findViewById<TextView>(R.id.task_detail_title_textview)!!.text.toString())
        assertEquals("Avenida Palace wants 30% by Friday.", detail.requireView().findViewById<TextView>(R.id.task_detail_description_textview)!!.text.toString())
    }

    private fun titles(activity: ProNavigationActivity) = (page(activity).adapter as TasksFragment.TasksAdapter).tasks.map { it.title }

    /** The task list of the pager's current page (Robolectric draws nothing, so the pager doesn't scroll to it). */
    private fun page(activity: ProNavigationActivity): RecyclerView {
        val pager = activity.findViewById<ViewPager>(R.id.tasks_list_fragment_viewpager)!!
        return (0 until pager.childCount).map { pager.getChildAt(it) }.single { it.left == pager.currentItem * pager.width }.findViewById(R.id.recyclerview)!!
    }

    /** Lets the main looper and the background requests run for 3 s. */}
