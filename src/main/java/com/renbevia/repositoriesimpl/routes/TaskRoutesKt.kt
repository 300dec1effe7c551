/*
 * Converts the common task parameter types into the request objects that TaskRoutes.createTask and
 * updateTask send. Each converter flattens the TaskDueDate choice into three nullable fields. It
 * fills only the fields that match the kind of due date and leaves the others null. It then copies
 * the remaining fields into an inner params object and wraps that in an outer request object.
 */
@file:JvmName("TaskRoutesKt")

package com.renbevia.repositoriesimpl.routes

import com.renbevia.travefycommon.params.CreateTaskParams
import com.renbevia.travefycommon.params.TaskDueDate
import com.renbevia.travefycommon.params.UpdateTaskParams
import java.util.Date

internal fun UpdateTaskParams.toRequestParamsObject(): UpdateTaskParamsRequestObject {

    // All three fields start as null. The when below sets either the two automatic-date fields or
    // the fixed date, never both.
    var dueDate: Date? = null
    var dueDatePublicTripEventOffset: Int? = null
    var dueDatePublicTripEventTitleSystemName: String? = null
    when (val taskDueDate = this.dueDate) {
        is TaskDueDate.AutomaticDueDate -> {
            // The offset takes its sign from the direction multiplier. For example, offsetDays 3
            // with a multiplier of -1 gives -3, and with a multiplier of 1 it gives 3.
            dueDatePublicTripEventOffset = taskDueDate.automaticDueDate.offsetDays * taskDueDate.automaticDueDate.direction.multiplier
            dueDatePublicTripEventTitleSystemName = taskDueDate.automaticDueDate.scheduleDescriptor.systemName
        }
        is TaskDueDate.FixedDueDate -> {
            dueDate = taskDueDate.dueDate
        }
        // When there is no due date, all three fields stay null in the request.
        null -> {}
    }

    return UpdateTaskParamsRequestObject(
        UpdateTaskRequestParams(
            title,
            description,
            dueDate,
            dueDatePublicTripEventOffset,
            dueDatePublicTripEventTitleSystemName,
            dueTimeInMinutes,
            hasReminder,
            assignedtoUserId,
            associatedItemId,
            associatedItemType,
            isActive,
            isComplete
        )
    )
}

/**
 * Uses the same due-date flattening as the update converter. The params it builds do not include
 * hasReminder, isActive or isComplete.
 */
internal fun CreateTaskParams.toRequestParamsObject(): CreateTaskParamsRequestObject {

    var dueDate: Date? = null
    var dueDatePublicTripEventOffset: Int? = null
    var dueDatePublicTripEventTitleSystemName: String? = null
    when (val taskDueDate = this.dueDate) {
        is TaskDueDate.AutomaticDueDate -> {
            dueDatePublicTripEventOffset = taskDueDate.automaticDueDate.offsetDays * taskDueDate.automaticDueDate.direction.multiplier
            dueDatePublicTripEventTitleSystemName = taskDueDate.automaticDueDate.scheduleDescriptor.systemName
        }
        is TaskDueDate.FixedDueDate -> {
            dueDate = taskDueDate.dueDate
        }
        null -> {}
    }

    return CreateTaskParamsRequestObject(
        CreateTaskRequestParams(
            title,
            description,
            dueDate,
            dueDatePublicTripEventOffset,
            dueDatePublicTripEventTitleSystemName,
            dueTimeInMinutes,
            assignedtoUserId,
            associatedItemId,
            associatedItemType
        )
    )
}
