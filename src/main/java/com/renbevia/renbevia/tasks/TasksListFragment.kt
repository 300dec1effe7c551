/*
 * Shows the tasks in a two-page pager, Due and Upcoming, under a sliding tab layout, with pull to
 * refresh and a button that creates a task and opens it for editing. One subscription to
 * monitorTasks stores the latest list. Each page the pager instantiates is recorded in pages and
 * handed that list with its position as the mode. Later emissions reach every recorded page, so
 * pages created before or after the first list both end up showing it.
 */
package com.renbevia.renbevia.tasks

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.uibases.BaseUserFragment
import com.renbevia.renbevia.databinding.TasksListFragmentBinding
import java.lang.ref.WeakReference

/**
 * The Pro tasks tab: the user's due and upcoming tasks on two pages, pull to refresh, and a button
 * that creates a task and opens it for editing.
 */
class TasksListFragment : BaseUserFragment<TasksListPresenter>(R.layout.tasks_list_fragment),
    TasksListInteractor, TasksFragmentInteractor {
    override val presenter = TasksListPresenter(this)
    /**
     * Scoped to this fragment, so both pages read the list that this fragment pushes to them.
     */
    private val viewModel: TasksViewModel by viewModels()
    private var binding: TasksListFragmentBinding? = null
    /**
     * The pages by display mode, as the pager hands them out (also the ones it restores).
     */
    private val pages = arrayOfNulls<TasksFragment>(2)
    /**
     * Null until monitorTasks first emits. Until then, showTasks does nothing.
     */
    private var tasks: List<TaskDisplay>? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = TasksListFragmentBinding.bind(view).also { this.binding = it }
        binding.tasksListFragmentViewpager.adapter = TasksPagerAdapter()
        binding.tasksListFragmentSlidingtablayout.setDistributeEvenly(true)
        binding.tasksListFragmentSlidingtablayout.setViewPager(binding.tasksListFragmentViewpager)

        binding.tasksListFragmentSwiperefresh.setOnRefreshListener {
            // The spinner stops whether the refresh succeeds or fails.
            subscribeOnLifecycle(viewModel.refreshTasks(),
                { binding.tasksListFragmentSwiperefresh.isRefreshing = false },
                { binding.tasksListFragmentSwiperefresh.isRefreshing = false })
        }

        // The new task is opened for editing as soon as the server has created it.
        binding.tasksListFragmentFabAdd.setOnClickListener {
            subscribeOnLifecycle(viewModel.createTask(userId)) { taskId ->
                findNavController().navigate(
                    TasksListFragmentDirections.actionNavTasksToTaskDetailEditActivity(taskId, userAuthorization))
            }
        }

        // Runs on every view creation, before tasks are monitored.
        viewModel.checkUserTimezone(userAuthorization)
        subscribeOnLifecycle(viewModel.monitorTasks()) {
            tasks = it
            // The array index is the display mode, so page 0 gets mode 0 and page 1 gets mode 1.
            // Slots still null are skipped.
            pages.forEachIndexed { mode, page -> page?.let { showTasks(it, mode) } }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun enableRefreshView(enable: Boolean) {
        // Pages can switch pull to refresh off, for example while a list is scrolled. Once the
        // view is gone, the call does nothing.
        binding?.tasksListFragmentSwiperefresh?.isEnabled = enable
    }

    private fun showTasks(page: TasksFragment, mode: Int) {
        // Each page gets the whole list plus its mode, together with a weak reference to this
        // fragment.
        tasks?.let { page.tasksUpdated(it, false, mode, WeakReference(this)) }
    }

    /**
     * Page 0 lists the due tasks, page 1 the upcoming ones.
     */
    private inner class TasksPagerAdapter :
        FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getCount() = 2

        /**
         * Only called when the fragment manager has no page at that position. The page learns its
         * mode from tasksUpdated, not from newInstance.
         */
        override fun getItem(position: Int): Fragment = TasksFragment.newInstance()

        override fun getPageTitle(position: Int): CharSequence =
            if (position == TasksFragment.MODE_DUE) "Due" else "Upcoming"

        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            (super.instantiateItem(container, position) as TasksFragment).also {
                pages[position] = it
                showTasks(it, position)
            }
    }
}
