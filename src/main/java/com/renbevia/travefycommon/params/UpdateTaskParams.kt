/*
 * Carries the values for a task update in a mutable data class.
 */
package com.renbevia.travefycommon.params

/**
 * Title, assignee id and both flags cannot be null; the other fields can.
 */
data class UpdateTaskParams(
    var title: String,
    var description: String?,
    var dueDate: TaskDueDate?,
    var dueTimeInMinutes: Long?,
    var hasReminder: Boolean?,
    var assignedtoUserId: Long,
    var associatedItemId: Long?,
    var associatedItemType: String?,
    var isActive: Boolean,
    var isComplete: Boolean
)
