package com.renbevia.renbevia.task

import com.renbevia.renbevia.tasks.TaskAssociatedItemType

/**
 * This class holds information about the suggestion associated with the task
 */
data class TaskAssociatedItemSuggestion(
    val associatedItemId: Long,
    val associatedItemType: TaskAssociatedItemType,
    val displayInfo: TaskAssociatedItemDisplayInfo
)
