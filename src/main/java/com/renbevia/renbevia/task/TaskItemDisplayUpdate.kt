/*
 * Callback that ignores the display info it receives and asks the fragment to refresh its view.
 */
package com.renbevia.renbevia.task

class TaskItemDisplayUpdate(private val fragment: TaskDetailEditFragment) : (TaskAssociatedItemDisplayInfo) -> Unit {

    override fun invoke(displayInfo: TaskAssociatedItemDisplayInfo) {
        fragment.updateView()
    }
}
