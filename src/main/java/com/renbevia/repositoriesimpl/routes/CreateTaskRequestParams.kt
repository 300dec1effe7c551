/*
 * Mutable request body for creating a task assigned to one user, optionally dated, scheduled or
 * linked to another item.
 */
package com.renbevia.repositoriesimpl.routes

import java.util.Date

data class CreateTaskRequestParams(
    var title: String,
    var description: String?,
    var dueDate: Date?,
    var relativeOffsetDurationInDays: Int?,
    var computedScheduleDescriptor: String?,
    var dueTimeInMinutes: Long?,
    var assignedtoUserId: Long,
    var associatedItemId: Long?,
    var associatedItemType: String?
)
