/*
 * Observes one task through TaskDetailViewModel and redraws every row on each emission via
 * showTask. The last shown task is kept so that the checkbox can update it and so that the
 * associated item, which gets its own subscription, is monitored again only when its id or type
 * changes. Due dates are shown either as a resolved date or as an offset from trip start or end.
 * Times are shown as a clock time. The view binding, associated-item subscription and last task
 * are all cleared when the view is destroyed.
 */
package com.renbevia.renbevia.task

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.renbevia.renbevia.R
import com.renbevia.renbevia.core.extensions.toVisibleOrGone
import com.renbevia.renbevia.core.uibases.BaseUserFragment
import com.renbevia.renbevia.databinding.TaskDetailFragmentBinding
import com.renbevia.renbevia.tasks.TaskAssociatedItemType
import com.renbevia.renbevia.tasks.TaskDisplay
import com.renbevia.travefycommon.RenbeviaLog
import com.renbevia.travefycommon.extensions.UTC
import com.renbevia.travefycommon.extensions.filterOutNulls
import com.renbevia.travefycommon.params.ItemScheduleDescriptor
import com.renbevia.travefycommon.params.OffsetDirection
import com.renbevia.travefycommon.params.TaskDueDate
import rx.Subscription
import java.text.DateFormat
import java.util.Date

/**
 * Shows one task: its title and completion, description, due date and time, reminder and the
 * associated trip, contact or trip workspace. The checkbox toggles completion and the edit button
 * opens the task in TaskDetailEditActivity.
 */
class TaskDetailFragment : BaseUserFragment<TaskDetailPresenter>(R.layout.task_detail_fragment),
    TaskDetailInteractor {
    override val presenter = TaskDetailPresenter(this)
    private val args: TaskDetailFragmentArgs by navArgs()
    private lateinit var viewModel: TaskDetailViewModel
    /**
     * Held only between onViewCreated and onDestroyView. Late emissions see null and do nothing.
     */
    private var binding: TaskDetailFragmentBinding? = null
    /**
     * At most one associated item is monitored at a time; showTask replaces it.
     */
    private var associatedItemSubscription: Subscription? = null
    /**
     * The task from the latest emission. The checkbox acts on it, and showTask compares against
     * it.
     */
    private var task: TaskDisplay? = null

    /**
     * Both formatters go through UTC() so they agree with the UTC-based time arithmetic in
     * showTask.
     */
    private val fullDateFormatter = DateFormat.getDateInstance(DateFormat.MEDIUM).UTC()
    private val timeFormatter = DateFormat.getTimeInstance(DateFormat.SHORT).UTC()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = TaskDetailFragmentBinding.bind(view).also { this.binding = it }
        // The factory keys the ViewModel to this task's id, and the ViewModel is scoped to this
        // fragment.
        viewModel = ViewModelProvider(this, TaskDetailViewModelFactory(args.taskId)).get(TaskDetailViewModel::class.java)

        binding.taskDetailCheckbox.setOnClickListener {
            // Before the first emission the tap does nothing. A failed update is only logged, and
            // the checkbox image changes only when the monitored task emits again.
            task?.let { subscribeOnLifecycle(viewModel.updateTask(it), {}, { e -> RenbeviaLog.e("Failed to update task: ${e.localizedMessage}") }) }
        }
        binding.taskDetailFabEdit.setOnClickListener {
            findNavController().navigate(
                TaskDetailFragmentDirections.actionTaskDetailFragmentToTaskDetailEditActivity(args.taskId, userAuthorization))
        }

        // Null emissions are dropped, so the screen keeps the last task it showed.
        subscribeOnLifecycle(viewModel.monitorTask(args.taskId).filterOutNulls()) { showTask(it) }
    }

    override fun onDestroyView() {
        // Dropped first, so the associated item no longer pushes into a view that is going away.
        associatedItemSubscription?.unsubscribe()
        super.onDestroyView()
        binding = null
        // Clearing the task makes the next view's first showTask see no previous task, so the
        // associated item is subscribed again.
        task = null
    }

    private fun showTask(task: TaskDisplay) {
        val binding = binding ?: return
        val previous = this.task
        this.task = task
        setTitle(task.title)
        binding.taskDetailTitleTextview.text = task.title
        binding.taskDetailCheckbox.setImageResource(if (task.isComplete) R.drawable.ic_checkbox_marked else R.drawable.ic_checkbox_empty)
        binding.taskDetailDescriptionTextview.text = task.description
        binding.taskDetailDescriptionRow.toVisibleOrGone { !task.description.isNullOrBlank() }

        val dueDate = task.dueDate
        binding.taskDetailDueDateTextview.text = when {
            // An automatic due date with no resolved date shows its offset text. Any resolved
            // date, automatic or not, is formatted as a medium date, and no due date leaves the
            // text empty.
            dueDate is TaskDueDate.AutomaticDueDate && dueDate.resolvedDate == null -> automaticDueDateText(dueDate)
            dueDate?.resolvedDate != null -> fullDateFormatter.format(dueDate.resolvedDate!!)
            else -> null
        }
        // Minutes since midnight, formatted in UTC so that the time of day shows unshifted.
        binding.taskDetailDueTimeTextview.text = task.dueTimeInMinutes?.let { timeFormatter.format(Date(it * 1000 * 60)) }
        // For example, 570 minutes becomes 570 × 60 × 1000 ms, which is 09:30 UTC, shown in the
        // locale's short time form.
        binding.taskDetailDueTimeTextview.toVisibleOrGone { task.dueTimeInMinutes != null }
        binding.taskDetailAutomaticDueDateImage.toVisibleOrGone { dueDate?.isAutomatic == true }
        binding.taskDetailDueIndicatorContainer.toVisibleOrGone { dueDate?.isOverdue == true }
        // The tint and the "Overdue" text are fixed. Only the container's visibility depends on
        // the task.
        binding.taskDetailDueIndicatorImage.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(), R.color.renbeviaColorError))
        binding.taskDetailDueIndicatorText.text = "Overdue"
        binding.taskDetailReminderLine.toVisibleOrGone { task.hasReminder == true }
        binding.taskDetailDueDateRow.toVisibleOrGone { dueDate != null }

        val associatedItemId = task.associatedItemId
        // The row shows whenever both id and type are set, even for a type that the branch below
        // does not monitor.
        binding.taskDetailAssociatedItemRow.toVisibleOrGone { associatedItemId != null && task.associatedItemType != null }
        // The associated item is monitored again only when it has changed.
        if (associatedItemId == null || (previous?.associatedItemId == associatedItemId && previous.associatedItemType == task.associatedItemType)) return
        // Any other type, or a null type, returns before subscribing.
        val info = when (task.associatedItemType) {
            TaskAssociatedItemType.CONTACT -> viewModel.monitorContact(associatedItemId)
            TaskAssociatedItemType.TRIP -> viewModel.monitorTripReport(associatedItemId)
            TaskAssociatedItemType.TRIPWORKSPACE -> viewModel.monitorTripWorkspace(associatedItemId)
            else -> return
        }
        // The previous item's subscription is dropped so that only the new item updates the view.
        associatedItemSubscription?.unsubscribe()
        associatedItemSubscription = subscribeOnLifecycle(info) {
            // The binding is re-read on every emission because the view may be gone by then.
            this.binding?.taskDetailAssociatedItemView?.updateView(it, activity, context)
        }
    }

    /**
     * For example "3 days before trip start", while the trip date is not known yet.
     */
    private fun automaticDueDateText(dueDate: TaskDueDate.AutomaticDueDate): String {
        val automaticDueDate = dueDate.automaticDueDate
        // BEFORE takes the first entry of the direction array and any other direction takes the
        // second. Likewise, TRIPSTART takes the first descriptor and anything else takes the
        // second.
        val direction = resources.getStringArray(R.array.days_of_trip_direction)[if (automaticDueDate.direction == OffsetDirection.BEFORE) 0 else 1]
        val descriptor = resources.getStringArray(R.array.trip_date_descriptor)[if (automaticDueDate.scheduleDescriptor == ItemScheduleDescriptor.TRIPSTART) 0 else 1]
        // offsetDays goes in as a bare number, joined by single spaces.
        return "${automaticDueDate.offsetDays} $direction $descriptor"
    }
}
