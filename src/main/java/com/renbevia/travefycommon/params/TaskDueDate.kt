/*
 * Models a fixed or schedule-relative task due date and derives due and overdue flags from the
 * date it resolves to.
 */
package com.renbevia.travefycommon.params

import com.renbevia.travefycommon.extensions.isDue
import com.renbevia.travefycommon.extensions.isOverdue
import java.util.Date

sealed class TaskDueDate {

    class FixedDueDate(val dueDate: Date) : TaskDueDate()
    class AutomaticDueDate(val automaticDueDate: TaskAutomaticDueDate) : TaskDueDate()

    /**
     * An automatic date yields its computedDate, which may be null.
     */
    val resolvedDate: Date?
        get() = when (this) {
            is FixedDueDate -> this.dueDate
            is AutomaticDueDate -> this.automaticDueDate.computedDate
        }

    val isAutomatic: Boolean
        get() = when (this) {
            is FixedDueDate -> false
            is AutomaticDueDate -> true
        }

    /**
     * Without a resolved date, isDue and isOverdue are both false.
     */
    val isDue: Boolean
        get() = this.resolvedDate?.isDue() ?: false

    val isOverdue: Boolean
        get() = this.resolvedDate?.isOverdue() ?: false

}
