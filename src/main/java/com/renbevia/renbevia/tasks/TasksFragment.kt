package com.renbevia.renbevia.tasks

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renbevia.servicesimpl.ServiceLocator
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.inflate
import com.renbevia.renbevia.core.extensions.toGone
import com.renbevia.renbevia.core.extensions.toVisible
import com.renbevia.renbevia.core.extensions.toVisibleOrGone
import com.renbevia.renbevia.core.uibases.BaseUserFragment
import com.renbevia.renbevia.core.views.BlankStateView
import com.renbevia.renbevia.core.views.DividerItemDecoration
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.extensions.UTC
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.globalContext
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.util.Date

class TasksFragment : BaseUserFragment<TasksPresenter>(R.layout.fragment_tasks),
    TasksInteractor {
    /**
     * Set by tasksUpdated when the due list has active tasks but none are left once completed ones
     * are removed, so configureView can show the completed state instead of the no-tasks state.
     */
    private var tasksCompleted = false
    private var isSearching = false
    /**
     * Weak reference supplied again on every tasksUpdated call. It stays null until the first
     * update, so scroll events before then reach no one.
     */
    private var delegate: WeakReference<TasksFragmentInteractor>? = null
    override val presenter = TasksPresenter(this)
    private var recyclerView: RecyclerView? = null
    private var tasksCompletedView: BlankStateView? = null
    private var emptySearchView: BlankStateView? = null
    private var noTasksView: BlankStateView? = null
    /**
     * Created once with an empty list and kept on the fragment, so tasks set before onViewCreated
     * are shown as soon as the RecyclerView is attached.
     */
    private val adapter = TasksAdapter(emptyList())

    companion object {
        fun newInstance(): TasksFragment {
            return TasksFragment()
        }

        // These are the only two modes tasksUpdated accepts; any other value throws
        // IllegalStateException.
        const val MODE_DUE = 0
        const val MODE_UPCOMING = 1
    }

    /**
     * The views are null before onViewCreated, so the safe calls make this a no-op until the
     * layout exists; it runs after view creation and after every update.
     */
    private fun configureView() {
        val tasks = adapter.tasks
        // The empty search state and the no-tasks state are mutually exclusive, through
        // isSearching. The completed state replaces the no-tasks state when both would apply.
        emptySearchView?.toVisibleOrGone { isSearching && tasks.isEmpty() }
        noTasksView?.toVisibleOrGone { !isSearching && !tasksCompleted && tasks.isEmpty() }
        tasksCompletedView?.toVisibleOrGone { tasksCompleted && tasks.isEmpty() }
        recyclerView?.toVisibleOrGone { tasks.isNotEmpty() }
    }

    /**
     * Returns null while no view exists.
     */
    fun getScrollOffset(): Int? {
        return recyclerView?.computeVerticalScrollOffset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply the horizontal window insets as left/right padding
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, windowInsets ->
            val insets = windowInsets.getInsets(
                WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime()
            )
            // Only left and right are padded; top and bottom padding keep whatever the layout
            // defines.
            v.updatePadding(left = insets.left, right = insets.right)
            // Do not return WindowInsetsCompat.CONSUMED to keep propagating insets.
            windowInsets
        }

        recyclerView = view.findViewById(R.id.recyclerview)
        emptySearchView = view.findViewById(R.id.empty_search_view)
        noTasksView = view.findViewById(R.id.empty_tasks_view)
        tasksCompletedView = view.findViewById(R.id.tasks_completed_view)

        // Pull-to-refresh is enabled only while the list sits at its very top (offset 0), and
        // disabled on any scroll away from it.
        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                delegate?.get()?.enableRefreshView(recyclerView.computeVerticalScrollOffset() == 0)
            }
        })

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(this@TasksFragment.context)
            this.addItemDecoration(DividerItemDecoration(globalContext))
            adapter = this@TasksFragment.adapter
        }
        // Applies the states to data that may have arrived before the view was created.
        configureView()
    }

    /**
     * Derives the list to show from the full task list, the search flag and the mode, then
     * refreshes the adapter and the empty states. For example, in MODE_DUE with three active tasks
     * that are all complete, active has three entries, filtered is empty, tasksCompleted becomes
     * true and the completed view replaces the no-tasks view.
     */
    internal fun tasksUpdated(
        tasks: List<TaskDisplay>,
        isSearching: Boolean,
        displayMode: Int,
        delegate: WeakReference<TasksFragmentInteractor>
    ) {
        this.delegate = delegate
        this.isSearching = isSearching
        val active = tasks.filter {
            // Keep tasks without a due date, tasks that are due or overdue,
            // and automatic tasks that have no resolved due date yet
            val show = when {
                it.dueDate == null -> true
                // The non-null assertions hold because the null case is handled in the first
                // branch.
                it.dueDate!!.isDue || it.dueDate!!.isOverdue -> true
                // Automatic tasks whose date is already resolved, but that are neither due nor
                // overdue, drop out here.
                it.dueDate!!.isAutomatic -> it.dueDate!!.resolvedDate == null
                else -> false
            }
            show && it.isActive
        }
        val filtered = when (displayMode) {
            MODE_DUE -> active.filter { !it.isComplete }
            // Filters the unfiltered tasks rather than active, because active has already removed
            // every task with a resolved date that is not yet due.
            MODE_UPCOMING -> tasks.filter {
                it.dueDate != null && it.dueDate!!.resolvedDate != null &&
                    !it.dueDate!!.isDue && !it.dueDate!!.isOverdue &&
                    it.isActive && !it.isComplete
            }
            else -> throw IllegalStateException("Mode can only be 0 or 1. Was $displayMode")
        }
        // The upcoming mode never reports the completed state.
        tasksCompleted = (active.isNotEmpty() && filtered.isEmpty()) && displayMode != MODE_UPCOMING
        adapter.tasks = filtered
        configureView()
    }

    /**
     * Inner class so it can reach the fragment's context, view and subscribeOnLifecycle.
     */
    inner class TasksAdapter(tasks: List<TaskDisplay>) :
        RecyclerView.Adapter<TaskViewHolder>() {
        private val fullDateFormatter =
            DateFormat.getDateInstance(DateFormat.MEDIUM).UTC()
        private val timeFormatter =
            DateFormat.getTimeInstance(DateFormat.SHORT).UTC()
        /**
         * Holds the ids of tasks whose completion update is still pending, so a rebound row keeps
         * its selected checkbox. Each toggle adds one entry, and each finished update removes one
         * occurrence.
         */
        var tasksWithUpdatesInFlight: MutableList<Long> = mutableListOf<Long>()
        var tasks: List<TaskDisplay> = emptyList()
            set(value) {
                field = value
                // Any new list rebinds every row, because no diffing is done.
                notifyDataSetChanged()
            }

        init {
            // Assigns through the setter so the initial list also triggers a refresh.
            this.tasks = tasks
        }

        private fun configureCheckboxButton(button: ImageButton, taskDisplay: TaskDisplay) {
            // A failed update shows the failure icon tinted with the error color; otherwise an
            // empty checkbox in the surface color is shown.
            button.setImageResource(if (!taskDisplay.isFailed) R.drawable.ic_checkbox_empty else R.drawable.ic_task_update_failure)
            val context = this@TasksFragment.context!!
            button.imageTintList = ColorStateList.valueOf(
                if (!taskDisplay.isFailed) ContextCompat.getColor(context, R.color.renbeviaColorOnSurface)
                else ContextCompat.getColor(context, R.color.renbeviaColorError)
            )
        }

        override fun getItemCount(): Int {
            return this.tasks.size
        }

        /**
         * The subscription is stored on the holder so the next bind can cancel it. Null emissions
         * are filtered out, so the row keeps its placeholder until a contact arrives.
         */
        private fun monitorContact(id: Long, viewHolder: TaskViewHolder) {
            viewHolder.associatedItemSubscription = subscribeOnLifecycle(
                ServiceLocator.contactService.monitorContact(id = id)
                    .filterOutNulls()
            ) { contact ->
                viewHolder.textViewAssociatedItemName.text = contact.name
            }
        }

        private fun monitorTripReport(id: Long, viewHolder: TaskViewHolder) {
            viewHolder.associatedItemSubscription = subscribeOnLifecycle(
                ServiceLocator.tripService.monitorTripReportAsync(id = id)
                    .filterOutNulls()
            ) { trip ->
                viewHolder.textViewAssociatedItemName.text = trip.name
            }
        }

        private fun monitorTripWorkspace(id: Long, viewHolder: TaskViewHolder) {
            viewHolder.associatedItemSubscription = subscribeOnLifecycle(
                ServiceLocator.tripWorkspaceService.monitorTripWorkspace(id = id)
                    .filterOutNulls()
            ) { tripWorkspace ->
                viewHolder.textViewAssociatedItemName.text = tripWorkspace.name
            }
        }

        /**
         * Marks the task as saving and in flight, then sends an update with the completion flag
         * inverted. Success clears both marks. Failure also sets isFailed and rebinds the row to
         * show the failure icon, then clears it 2000 ms later on the current thread's looper. If
         * that thread has no looper, the failure icon stays.
         */
        private fun onToggleTaskCompletionStatus(display: TaskDisplay, position: Int) {
            display.saving = true
            tasksWithUpdatesInFlight.add(display.id)
            val params = display.toUpdateParams()
            // Flips the completion state the task was displayed with.
            params.isComplete = !display.isComplete
            subscribeOnLifecycle(
                ServiceLocator.taskService.updateTask(
                    id = display.id,
                    params = params
                ),
                {
                    tasksWithUpdatesInFlight.remove(display.id)
                    display.saving = false
                }
            ) { e ->
                tasksWithUpdatesInFlight.remove(display.id)
                display.saving = false
                display.isFailed = true
                notifyItemChanged(position)
                RenbeviaLog.e("Failed to update task: ${e.localizedMessage}")
                Looper.myLooper()?.let { looper ->
                    Handler(looper).postDelayed({
                        display.isFailed = false
                        notifyItemChanged(position)
                    }, 2000L)
                }
            }
        }

        override fun onBindViewHolder(viewHolder: TaskViewHolder, position: Int) {
            val task = tasks[position]
            viewHolder.textViewTitle.text = task.title
            // A resolved date is shown as a medium date in UTC, a date still to be resolved shows
            // the pending text, and no due date clears and hides the field.
            if (task.dueDate?.resolvedDate != null) {
                viewHolder.textViewDueDate.text = fullDateFormatter.format(task.dueDate!!.resolvedDate!!)
            } else if (task.dueDate != null) {
                viewHolder.textViewDueDate.setText(R.string.task_due_date_pending)
            } else viewHolder.textViewDueDate.text = null
            viewHolder.textViewDueDate.toVisibleOrGone { task.dueDate != null }
            viewHolder.textViewDueTime.text = task.dueTimeInMinutes?.let {
                // Minutes since midnight become milliseconds; 90 gives 5,400,000 ms, which the UTC
                // formatter shows as 1:30 without a time-zone shift.
                timeFormatter.format(Date(it * 1000 * 60))
            }
            viewHolder.textViewDueTime.toVisibleOrGone { task.dueTimeInMinutes != null }
            // A null reminder flag counts as no reminder.
            viewHolder.reminderIndicator.toVisibleOrGone { task.hasReminder ?: false }
            // Cancels the subscription left by the holder's previous item, so a late name for that
            // item cannot overwrite this row.
            viewHolder.associatedItemSubscription?.unsubscribe()
            if (task.associatedItemId != null && task.associatedItemType != null) {
                // The placeholder stays until the monitor emits a name; an unhandled type keeps it
                // and starts no subscription.
                viewHolder.textViewAssociatedItemName.text = "…"
                when (task.associatedItemType) {
                    TaskAssociatedItemType.CONTACT -> {
                        viewHolder.imageViewAssociatedItem.setImageResource(R.drawable.ic_contact)
                        monitorContact(task.associatedItemId!!, viewHolder)
                    }
                    TaskAssociatedItemType.TRIP -> {
                        viewHolder.imageViewAssociatedItem.setImageResource(R.drawable.ic_trip)
                        monitorTripReport(task.associatedItemId!!, viewHolder)
                    }
                    TaskAssociatedItemType.TRIPWORKSPACE -> {
                        viewHolder.imageViewAssociatedItem.setImageResource(R.drawable.ic_trip_workspace)
                        monitorTripWorkspace(task.associatedItemId!!, viewHolder)
                    }
                    else -> {}
                }
                viewHolder.constraintLayoutAssociatedItem.toVisible()
            } else {
                viewHolder.constraintLayoutAssociatedItem.toGone()
            }
            configureCheckboxButton(viewHolder.imageButtonCompleted, task)
            // Restores the pressed state from the in-flight list, since holders are recycled.
            viewHolder.imageButtonCompleted.isSelected =
                tasksWithUpdatesInFlight.contains(task.id)
            viewHolder.imageButtonCompleted.setOnClickListener {
                // Flips the selection at once as feedback, before the update completes.
                it.isSelected = !it.isSelected
                onToggleTaskCompletionStatus(task, position)
            }
            val dueDate = task.dueDate
            // The indicator appears for overdue tasks, as an error-tinted overdue icon, and for
            // automatic tasks, as an untinted due-date icon; otherwise it is hidden.
            if (dueDate != null && (dueDate.isOverdue || dueDate.isAutomatic)) {
                viewHolder.dueDateIndicator.toVisible()
                if (dueDate.isOverdue) {
                    viewHolder.dueDateIndicator.imageTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(this@TasksFragment.context!!, R.color.renbeviaColorError)
                    )
                    viewHolder.dueDateIndicator.setImageResource(R.drawable.ic_due_date_overdue)
                } else {
                    // Clears any error tint left from an overdue task previously bound to this
                    // holder.
                    viewHolder.dueDateIndicator.imageTintList = null
                    viewHolder.dueDateIndicator.setImageResource(R.drawable.ic_due_date)
                }
            } else viewHolder.dueDateIndicator.toGone()
            // Opens the task detail screen for this task's id through the navigation controller
            // found from the fragment's view. Nothing happens if the view is gone.
            viewHolder.itemView.setOnClickListener {
                val action =
                    TasksListFragmentDirections.actionNavTasksToTaskDetailFragment(task.id)
                this@TasksFragment.view?.let { view ->
                    Navigation.findNavController(view)?.navigate(action)
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): TaskViewHolder {
            // The inflated cell is cast to ViewGroup because that is the type the view holder
            // takes.
            return TaskViewHolder(parent.inflate(R.layout.cell_task_listitem) as ViewGroup)
        }
    }

}
