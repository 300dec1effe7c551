/*
 * Triggers a fragment view refresh on each display info update and disregards the info itself.
 */
package com.renbevia.renbevia.task

class TaskItemDisplayUpdate3(private val fragment: TaskDetailEditFragment) : (TaskAssociatedItemDisplayInfo) -> Unit {
    override fun invoke(displayInfo: TaskAssociatedItemDisplayInfo) {
        fragment.updateView()
    }
}
