/*
 * Defines a due date relative to a schedule point; computedDate may be null.
 */
package com.renbevia.travefycommon.params

import java.util.Date

data class TaskAutomaticDueDate(
    val offsetDays: Int,
    val direction: OffsetDirection,
    val scheduleDescriptor: ItemScheduleDescriptor,
    val computedDate: Date?
)
