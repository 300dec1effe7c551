package com.renbevia.renbevia.task

import com.renbevia.findText
import com.renbevia.settle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.await
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.ProNavigationActivity
import com.renbevia.repositoriesimpl.models.Task
import com.renbevia.repositoriesimpl.repositories.implementations.MainRealm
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
import org.robolectric.Shadows.shadowOf
import standin.server.StandInServer

/**
 * A pro edits a task from its detail: the data-bound edit screen opens with the task, and saving
 * a new title stores it on the server and in the app.
 */
@RunWith(RobolectricTestRunner::class)
class TaskDetailEditActivityTest {
    @Before
    fun startServers() = StandInServer.start()

    @After
    fun stopServers() = StandInServer.stop()

    @Test
    fun editingATaskSavesItsTitle() {
        val userId = ServiceLocator.authenticationService.login("pro@example.com", "ProAgent1!", null).await().single().userId
        val pro = Robolectric.buildActivity(ProNavigationActivity::class.java,
            ProNavigationActivity.defaultIntent(RuntimeEnvironment.getApplication(), UserAuthorization(userId))).setup().get()
        pro.findViewById<View>(R.id.tasksTab)!!.performClick()
        settle()
        // A task of a trip, whose due date may be automatic.
        findText(pro.window.decorView, "Upcoming")!!.performClick()
        settle()
        generateSequence<View>(findText(pro.window.decorView, "Confirm hotel deposit")) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        settle()
        val navHost = pro.supportFragmentManager.findFragmentById(R.id.fragmentView) as NavHostFragment
        val detail = navHost.childFragmentManager.primaryNavigationFragment as TaskDetailFragment
        val title = detail.requireView().findViewById<TextView>(R.id.task_detail_title_textview)!!.text.toString()
        detail.requireView().findViewById<View>(R.id.task_detail_fab_edit)!!.performClick()
        settle()

        val editIntent = shadowOf(pro).nextStartedActivity
        assertEquals(TaskDetailEditActivity::class.java.name, editIntent.component!!.className)
        val edit = Robolectric.buildActivity(TaskDetailEditActivity::class.java, editIntent).setup().get()
        settle()
        val titleField = edit.findViewById<EditText>(R.id.task_detail_edit_title_edit_text)!!
        assertEquals(title, titleField.text.toString())
        // An automatic date's offset too long for an Int is not taken, and the screen carries on.
        edit.findViewById<View>(R.id.task_detail_edit_automatic_date_tab)!!.performClick()
        edit.findViewById<View>(R.id.task_detail_edit_add_automatic_date_button)!!.performClick()
        edit.findViewById<EditText>(R.id.task_detail_edit_offset_days_edit_text)!!.setText("99999999999")
        edit.findViewById<View>(R.id.task_detail_edit_date_tab)!!.performClick()
        titleField.setText("$title (edited)")
        edit.findViewById<View>(R.id.task_detail_edit_save)!!.performClick()
        settle()

        assertTrue(edit.isFinishing)
        val stored = MainRealm.mainRealm.where(Task::class.java).equalTo("title", "$title (edited)").findAll()
        assertEquals(1, stored.size)
        // The server kept it: a fresh fetch of the tasks still has the new title.
        ServiceLocator.taskService.refreshTasks().await()
        assertEquals(1, MainRealm.mainRealm.where(Task::class.java).equalTo("title", "$title (edited)").findAll().size)
    }
}
