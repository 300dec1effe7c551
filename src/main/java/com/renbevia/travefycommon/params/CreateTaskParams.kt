package com.renbevia.travefycommon.params

/**
 * Parameters used when creating a task
 * 
 * @param title The title of the task
 * @param description An optional description for the task
 * @param dueDate The due date for the task
 * @param dueTimeInMinutes The due time for the task
 * @param hasReminder Indicates if the task has a reminder
 * @param assignedtoUserId The id of the user assigned to the task
 * @param associatedItemId The id of the associated item
 * @param associatedItemType The type of the associated item
*/
data class CreateTaskParams(
    var title: String,
    var description: String?,
    var dueDate: TaskDueDate?,
    var dueTimeInMinutes: Long?,
    var hasReminder: Boolean?,
    var assignedtoUserId: Long,
    var associatedItemId: Long?,
    var associatedItemType: String?
)
