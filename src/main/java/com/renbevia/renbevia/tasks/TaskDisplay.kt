/*
 * Holds an editable copy of a task for display and turns it back into update params. The
 * constructor defaults read required task fields with !!, so a task missing id, title, isActive,
 * isComplete or assignedToUserId throws when the object is built. The init block then replaces
 * dueDate with one derived from the task. toUpdateParams sends the current field values, with the
 * linked item type as its raw string or null.
 */
package com.renbevia.renbevia.tasks

import com.renbevia.repositoriesimpl.models.Task
import com.renbevia.travefycommon.params.ItemScheduleDescriptor
import com.renbevia.travefycommon.params.OffsetDirection
import com.renbevia.travefycommon.params.TaskAutomaticDueDate
import com.renbevia.travefycommon.params.TaskDueDate
import com.renbevia.travefycommon.params.UpdateTaskParams
import kotlin.math.abs

class TaskDisplay(
    task: Task,
    val id: Long = task.id!!,
    var title: String = task.title!!,
    var description: String? = task.description,
    var dueDate: TaskDueDate? = null,
    var dueTimeInMinutes: Long? = task.dueTimeInMinutes,
    var hasReminder: Boolean? = task.hasReminder,
    var isActive: Boolean = task.isActive!!,
    var isComplete: Boolean = task.isComplete!!,
    val ownedByUserId: Long = task.assignedToUserId!!,
    var associatedItemId: Long? = task.associatedItemId,
    var associatedItemType: TaskAssociatedItemType? = TaskAssociatedItemType.fromTypeName(task.associatedItemType),
    var saving: Boolean = false,
    var isFailed: Boolean = false
) {
    init {
        // The due date is always derived from the task, overriding the passed value
        this.dueDate = if (task.computedRelativeOffsetDurationInDays != null && task.computedScheduleDescriptor != null) {
            // A computed offset of -3 with "TripStart" becomes 3 days BEFORE TRIPSTART. An offset
            // of 0 also counts as BEFORE, and any descriptor other than "TripStart" maps to
            // TRIPEND.
            TaskDueDate.AutomaticDueDate(
                TaskAutomaticDueDate(
                    offsetDays = abs(task.computedRelativeOffsetDurationInDays!!),
                    direction = if (task.computedRelativeOffsetDurationInDays!! > 0) OffsetDirection.AFTER else OffsetDirection.BEFORE,
                    scheduleDescriptor = if (task.computedScheduleDescriptor == "TripStart") ItemScheduleDescriptor.TRIPSTART else ItemScheduleDescriptor.TRIPEND,
                    computedDate = task.computedScheduleDate
                ))
        } else if (task.dueDate != null) {
            // The fixed date is used only when the offset and descriptor are not both present.
            TaskDueDate.FixedDueDate(task.dueDate!!)
        }
        else {
            null
        }
    }

    /**
     * saving and isFailed are UI state only and are never sent.
     */
    fun toUpdateParams() : UpdateTaskParams {
        return UpdateTaskParams(title,
            description,
            dueDate,
            dueTimeInMinutes,
            hasReminder,
            ownedByUserId,
            associatedItemId,
            associatedItemType?.rawValue,
            isActive,
            isComplete)
    }
}
