package com.renbevia.renbevia.task

/**
 * Information needed to display associated item on UI.
 */
data class TaskAssociatedItemDisplayInfo(val title: String, val subtitle: String?, val imageUrl: String?, val initials: String?, val contactColorName: String?)
