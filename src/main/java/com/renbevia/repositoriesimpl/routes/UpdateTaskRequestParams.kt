/*
 * Task fields for an update: title, assignee and the active and complete flags must be given, and
 * every other field may be null.
 */
package com.renbevia.repositoriesimpl.routes

import java.util.Date

data class UpdateTaskRequestParams(
    var title: String,
    var description: String?,
    var dueDate: Date?,
    var relativeOffsetDurationInDays: Int?,
    var computedScheduleDescriptor: String?,
    var dueTimeInMinutes: Long?,
    var hasReminder: Boolean?,
    var assignedtoUserId: Long,
    var associatedItemId: Long?,
    var associatedItemType: String?,
    var isActive: Boolean,
    var isComplete: Boolean
)
